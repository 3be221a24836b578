/*
 * Shows a searchable list of employee categories fetched from a remote service. When a category is
 * tapped, its id and name are recorded in the shared AppController and the screen closes. The mode
 * string from AppController.getEmployeeCategoryFlag() drives both ends: in onCreate it decides
 * whether the unfiltered list is requested, and in the item-click handler it picks which pair of
 * AppController setters receives the selection. Every request posts the logged-in entity and
 * branch ids from SharedPreferences plus a search key through PostCallWSTask, and each successful
 * response rebuilds array_category_list and a fresh adapter from it. Typing in the search box
 * repeats the same request with the typed text.
 */
package com.brireto.educationerp.Activity;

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

import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.EmplyeeCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields here are filled in onCreate and by the response callbacks. Nothing is written to the
 * instance-state bundle, so a recreated activity runs onCreate again and requests the list again
 * for a recognized flag.
 */
public class CreateEmployeeCategoryActivity extends AppCompatActivity {
    /**
     * Application object that supplies the mode flag and receives the chosen category id and name
     * on a tap.
     */
    AppController appController;
    /**
     * Container of the search box. The initial-load handlers show it on success and hide it on a
     * failure status. The search handler never changes it, so the box stays on screen after a
     * search that finds nothing.
     */
    LinearLayout linear_Search;
    EditText edt_search_by_name;
    /**
     * Placeholder shown in place of the list whenever a response carries a status other than
     * "200".
     */
    TextView no_data;
    ListView listView_category_list;
    /**
     * Private preferences file named "EducationERP". Only the login entity and branch ids are read
     * from it here, and each defaults to 0 when its key is absent.
     */
    SharedPreferences sharedpreferences;
    /**
     * Replaced, not appended to, by every successful response. The click handler indexes it by
     * list position, which lines up because the adapter on the ListView is built from this same
     * list.
     */
    ArrayList<EmployeeCategoryPOJO> array_category_list;
    /**
     * Recreated together with the list on each success instead of being told about data changes.
     */
    EmplyeeCategoryAdapter emplyeeCategoryAdapter;
    /**
     * Request body for the latest call. A fresh HashMap is assigned before each request, so
     * reassigning this field does not alter the map an earlier, still-running task was given.
     */
    Map<String, String> params;
    /**
     * Wires up the views, the back button and the search watcher, then starts the first unfiltered
     * request if the mode flag is one it recognizes, and finally attaches the click handler that
     * stores the selection. When the flag matches none of the handled strings, no request is made
     * and the list has no adapter until the user types.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which return null for any id not in the
        // inflated layout.
        setContentView(R.layout.activity_create_employee_category);

        // Applied below to the search box and the placeholder text.
        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The cast requires the manifest to declare AppController as the application class;
        // otherwise it throws ClassCastException here.
        appController = ((AppController) getApplicationContext());
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_category_list = (ListView) findViewById(R.id.listView_category_list);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);


        // Leaving by the back arrow stores nothing in AppController, so any selection already held
        // there stays as it was.
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by the TextWatcher
        // interface.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs once per edit, including deletions and clearing the box, and each edit starts
            // its own request. Earlier requests are not cancelled, and each reply replaces the
            // list when it arrives.
            @Override
            public void afterTextChanged(Editable s) {
                // A new map per request, so the map handed to the task below is not shared with
                // any later request.
                params = new HashMap<>();
                // getInt falls back to 0 when the login key is missing, so the request then
                // carries "0". For example, a stored entity id of 12 is sent as "12".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Read from the EditText rather than from s; both hold the same text at this
                // point. Clearing the box sends an empty key, which matches the parameters of the
                // unfiltered load in onCreate.
                params.put("searchKey", edt_search_by_name.getText().toString());
                // The activity is passed as context. The listener's onRemoteCallComplete receives
                // the raw response text of the category-list endpoint given to execute.
                new PostCallWSTask(CreateEmployeeCategoryActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            // Any parse or lookup failure throws inside this try and is only
                            // printed. Examples are a body that is not JSON, a missing array key,
                            // an empty array, or a category entry without one of its fields.
                            JSONObject resultObjectJSON = new JSONObject(result);
                            // getJSONArray throws JSONException when the key is missing or holds
                            // no array instead of returning null, so that case goes straight to
                            // the catch block below.
                            JSONArray jsonArray = resultObjectJSON.getJSONArray("EmployeeCertificateInformation");
                            JSONObject jsonObject_category;
                            String statusCode, message;
                            if (jsonArray != null)
                            {
                                // first entry carries the status, categories follow
                                statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                // The status is compared as text, so only the exact string "200"
                                // counts as success. For example, a status of "404" hides the
                                // list, shows the placeholder and toasts that entry's
                                // DisplayMessage.
                                if (statusCode.equals("200")) {
                                    // These visibility changes happen before the loop, so a
                                    // category entry that fails to parse leaves the list visible
                                    // with its previous adapter still attached.
                                    no_data.setVisibility(View.GONE);
                                    listView_category_list.setVisibility(View.VISIBLE);
                                    // A new list per response; the previous list and adapter are
                                    // dropped rather than cleared.
                                    array_category_list = new ArrayList<>();
                                    // Starts at 1 to skip the status entry. An array of length 4
                                    // yields three categories from indices 1 to 3. An array of
                                    // length 1 yields an empty list, yet the ListView is still
                                    // shown and the placeholder hidden.
                                    for (int i = 1; i < jsonArray.length(); i++)
                                    {
                                        jsonObject_category = jsonArray.getJSONObject(i);
                                        EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                        // Each category entry must carry both CATEGORYID and
                                        // CATEGORYNAME. A missing field throws before the adapter
                                        // is replaced, so the list built so far is never shown.
                                        employeeCategoryPOJO.setCategoryId(jsonObject_category.getString("CATEGORYID"));
                                        employeeCategoryPOJO.setCategoryName(jsonObject_category.getString("CATEGORYNAME"));
                                        array_category_list.add(employeeCategoryPOJO);
                                    }
                                    // Setting a new adapter makes the ListView show exactly
                                    // array_category_list, which keeps tap positions in step with
                                    // that list.
                                    emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(CreateEmployeeCategoryActivity.this, array_category_list);
                                    listView_category_list.setAdapter(emplyeeCategoryAdapter);
                                }
                                else
                                {
                                    // Unlike the initial-load handlers, this path leaves
                                    // linear_Search visible, so the user can change the query
                                    // after an empty result.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_category_list.setVisibility(View.GONE);
                                    // DisplayMessage is read from the same first entry as the
                                    // status. If it is absent, the toast is skipped and the
                                    // exception printed, but the list has already been hidden and
                                    // the placeholder shown.
                                    message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
            }
        });



        // Initial unfiltered load, where CreateEmployee and EmployeeEmail share this branch. Every
        // branch of this chain sends the same parameters to the same endpoint. Each differs from
        // the search handler only in also toggling linear_Search. A flag matched by no branch gets
        // no initial request.
        if(appController.getEmployeeCategoryFlag().equals("CreateEmployee") || appController.getEmployeeCategoryFlag().equals("EmployeeEmail"))
        {
            // Same parameters as the search request, but with an empty searchKey, so the full list
            // is requested.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");
            // The handler below parses the same response layout as the search handler: entry 0
            // holds the status, and categories follow.
            new PostCallWSTask(CreateEmployeeCategoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject resultObjectJSON = new JSONObject(result);
                        JSONArray jsonArray = resultObjectJSON.getJSONArray("EmployeeCertificateInformation");
                        JSONObject jsonObject_category;
                        String statusCode, message;
                        if (jsonArray != null)
                        {
                            // An empty array makes getJSONObject(0) throw, which the catch below
                            // absorbs, leaving the screen in its layout's starting state.
                            statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_category_list.setVisibility(View.VISIBLE);
                                // The search box is revealed only once a successful list has
                                // arrived.
                                linear_Search.setVisibility(View.VISIBLE);
                                array_category_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    jsonObject_category = jsonArray.getJSONObject(i);
                                    EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                    employeeCategoryPOJO.setCategoryId(jsonObject_category.getString("CATEGORYID"));
                                    employeeCategoryPOJO.setCategoryName(jsonObject_category.getString("CATEGORYNAME"));
                                    array_category_list.add(employeeCategoryPOJO);
                                }
                                emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(CreateEmployeeCategoryActivity.this, array_category_list);
                                listView_category_list.setAdapter(emplyeeCategoryAdapter);
                            }
                            else
                            {
                                // A failure status hides the list and shows the placeholder, as in
                                // the search handler.
                                no_data.setVisibility(View.VISIBLE);
                                listView_category_list.setVisibility(View.GONE);
                                // Hidden together with the list, so the search box cannot be used
                                // after a failed initial load.
                                linear_Search.setVisibility(View.GONE);
                                message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
        }
        else if(appController.getEmployeeCategoryFlag().equals("ManageEmployee") || appController.getEmployeeCategoryFlag().equals("EmployeeResetPassword"))
        {
            // ManageEmployee and EmployeeResetPassword share this request. They differ only in
            // which AppController setters the click handler calls.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");
            new PostCallWSTask(CreateEmployeeCategoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject resultObjectJSON = new JSONObject(result);
                        JSONArray jsonArray = resultObjectJSON.getJSONArray("EmployeeCertificateInformation");
                        JSONObject jsonObject_category;
                        String statusCode, message;
                        if (jsonArray != null)
                        {
                            statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_category_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_category_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    jsonObject_category = jsonArray.getJSONObject(i);
                                    EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                    employeeCategoryPOJO.setCategoryId(jsonObject_category.getString("CATEGORYID"));
                                    employeeCategoryPOJO.setCategoryName(jsonObject_category.getString("CATEGORYNAME"));
                                    array_category_list.add(employeeCategoryPOJO);
                                }
                                emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(CreateEmployeeCategoryActivity.this, array_category_list);
                                listView_category_list.setAdapter(emplyeeCategoryAdapter);
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                listView_category_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
        }
        else if(appController.getEmployeeCategoryFlag().equals("EditPersonalEmployee"))
        {
            // EditPersonalEmployee mode. Its success and failure handling matches the branches
            // above; only the setters used on a tap differ.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");
            new PostCallWSTask(CreateEmployeeCategoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject resultObjectJSON = new JSONObject(result);
                        JSONArray jsonArray = resultObjectJSON.getJSONArray("EmployeeCertificateInformation");
                        JSONObject jsonObject_category;
                        String statusCode, message;
                        if (jsonArray != null)
                        {
                            statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_category_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_category_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    jsonObject_category = jsonArray.getJSONObject(i);
                                    EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                    employeeCategoryPOJO.setCategoryId(jsonObject_category.getString("CATEGORYID"));
                                    employeeCategoryPOJO.setCategoryName(jsonObject_category.getString("CATEGORYNAME"));
                                    array_category_list.add(employeeCategoryPOJO);
                                }
                                emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(CreateEmployeeCategoryActivity.this, array_category_list);
                                listView_category_list.setAdapter(emplyeeCategoryAdapter);
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                listView_category_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
        }
        else if(appController.getEmployeeCategoryFlag().equals("ProvidentFund"))
        {
            // ProvidentFund mode, loaded the same way. A tapped row is stored through the
            // provident-fund setters.
            params = new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");
            new PostCallWSTask(CreateEmployeeCategoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject resultObjectJSON = new JSONObject(result);
                        JSONArray jsonArray = resultObjectJSON.getJSONArray("EmployeeCertificateInformation");
                        JSONObject jsonObject_category;
                        String statusCode, message;
                        if (jsonArray != null)
                        {
                            statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_category_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_category_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    jsonObject_category = jsonArray.getJSONObject(i);
                                    EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                    employeeCategoryPOJO.setCategoryId(jsonObject_category.getString("CATEGORYID"));
                                    employeeCategoryPOJO.setCategoryName(jsonObject_category.getString("CATEGORYNAME"));
                                    array_category_list.add(employeeCategoryPOJO);
                                }
                                emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(CreateEmployeeCategoryActivity.this, array_category_list);
                                listView_category_list.setAdapter(emplyeeCategoryAdapter);
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                listView_category_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
        }
        else if(appController.getEmployeeCategoryFlag().equals("TaxInvestment"))
        {
            // TaxInvestment mode, loaded the same way. A tapped row is stored through the
            // tax-investment setters.
            params = new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");
            new PostCallWSTask(CreateEmployeeCategoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject resultObjectJSON = new JSONObject(result);
                        JSONArray jsonArray = resultObjectJSON.getJSONArray("EmployeeCertificateInformation");
                        JSONObject jsonObject_category;
                        String statusCode, message;
                        if (jsonArray != null)
                        {
                            statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_category_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_category_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    jsonObject_category = jsonArray.getJSONObject(i);
                                    EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                    employeeCategoryPOJO.setCategoryId(jsonObject_category.getString("CATEGORYID"));
                                    employeeCategoryPOJO.setCategoryName(jsonObject_category.getString("CATEGORYNAME"));
                                    array_category_list.add(employeeCategoryPOJO);
                                }
                                emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(CreateEmployeeCategoryActivity.this, array_category_list);
                                listView_category_list.setAdapter(emplyeeCategoryAdapter);
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                listView_category_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
        }
        else if(appController.getEmployeeCategoryFlag().equals("EmployeeCertificate"))
        {
            // EmployeeCertificate mode. It reads the same EmployeeCertificateInformation array key
            // as every other mode.
            params = new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");
            new PostCallWSTask(CreateEmployeeCategoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject resultObjectJSON = new JSONObject(result);
                        JSONArray jsonArray = resultObjectJSON.getJSONArray("EmployeeCertificateInformation");
                        JSONObject jsonObject_category;
                        String statusCode, message;
                        if (jsonArray != null)
                        {
                            statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_category_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_category_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    jsonObject_category = jsonArray.getJSONObject(i);
                                    EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                    employeeCategoryPOJO.setCategoryId(jsonObject_category.getString("CATEGORYID"));
                                    employeeCategoryPOJO.setCategoryName(jsonObject_category.getString("CATEGORYNAME"));
                                    array_category_list.add(employeeCategoryPOJO);
                                }
                                emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(CreateEmployeeCategoryActivity.this, array_category_list);
                                listView_category_list.setAdapter(emplyeeCategoryAdapter);
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                listView_category_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
        }
        else if(appController.getEmployeeCategoryFlag().equals("EmployeeManageDoc"))
        {
            // EmployeeManageDoc mode, the last recognized flag. Any other value leaves the list
            // without data until a search is typed.
            params = new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchKey","");
            new PostCallWSTask(CreateEmployeeCategoryActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject resultObjectJSON = new JSONObject(result);
                        JSONArray jsonArray = resultObjectJSON.getJSONArray("EmployeeCertificateInformation");
                        JSONObject jsonObject_category;
                        String statusCode, message;
                        if (jsonArray != null)
                        {
                            statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_category_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_category_list = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    jsonObject_category = jsonArray.getJSONObject(i);
                                    EmployeeCategoryPOJO employeeCategoryPOJO = new EmployeeCategoryPOJO();
                                    employeeCategoryPOJO.setCategoryId(jsonObject_category.getString("CATEGORYID"));
                                    employeeCategoryPOJO.setCategoryName(jsonObject_category.getString("CATEGORYNAME"));
                                    array_category_list.add(employeeCategoryPOJO);
                                }
                                emplyeeCategoryAdapter = new EmplyeeCategoryAdapter(CreateEmployeeCategoryActivity.this, array_category_list);
                                listView_category_list.setAdapter(emplyeeCategoryAdapter);
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                listView_category_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-service.example/services/ManageEmployeeListForCertificateService.asmx/GetEmployeeCategoryList");
        }

        // Taps are delivered on the main thread only after onCreate returns, so registering this
        // handler last still covers every row any response puts on screen.
        listView_category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each flag is checked with a separate if. The flag strings are all distinct, so
                // at most one block runs per tap. A flag matching none leaves the screen open with
                // nothing stored. For example, EmployeeEmail fails the first seven checks and
                // stores through the email setters.
                if(appController.getEmployeeCategoryFlag().equals("CreateEmployee"))
                {
                    // position indexes the list backing the current adapter, so the id and name
                    // both come from the row the user tapped.
                    appController.setCreate_Employee_CategoryId(array_category_list.get(position).getCategoryId());
                    appController.setCreate_Employee_CategoryNAme(array_category_list.get(position).getCategoryName());
                    // finish only schedules the close and does not return from this method. The
                    // remaining checks still run, and all of them fail for this flag.
                    finish();
                }
                // ManageEmployee stores through its own setters, separate from those of
                // EmployeeResetPassword, although both modes load through the same branch in
                // onCreate.
                if(appController.getEmployeeCategoryFlag().equals("ManageEmployee"))
                {
                    appController.setManage_employee_CategoryId(array_category_list.get(position).getCategoryId());
                    appController.setManage_employee_CategoryNAme(array_category_list.get(position).getCategoryName());
                    finish();
                }
                // EditPersonalEmployee stores the id through
                // setUpdate_Employee_PersonalProfile_CategoryID and the name through its paired
                // setter.
                if(appController.getEmployeeCategoryFlag().equals("EditPersonalEmployee"))
                {
                    appController.setUpdate_Employee_PersonalProfile_CategoryID(array_category_list.get(position).getCategoryId());
                    appController.setUpdate_Employee_PerosnalProfile_CategoryNAme(array_category_list.get(position).getCategoryName());
                    finish();
                }
                // ProvidentFund selections go to the provident-fund id and name setters before the
                // screen closes.
                if(appController.getEmployeeCategoryFlag().equals("ProvidentFund"))
                {
                    appController.setProvident_Fund_CategoryID(array_category_list.get(position).getCategoryId());
                    appController.setProvident_Fund_CategoryName(array_category_list.get(position).getCategoryName());
                    finish();
                }
                // TaxInvestment selections go to the tax-investment id and name setters before the
                // screen closes.
                if(appController.getEmployeeCategoryFlag().equals("TaxInvestment"))
                {
                    appController.setTax_Investment_CategoryID(array_category_list.get(position).getCategoryId());
                    appController.setTax_Investment_CategoryName(array_category_list.get(position).getCategoryName());
                    finish();
                }
                // EmployeeCertificate selections go to the certificate id and name setters before
                // the screen closes.
                if(appController.getEmployeeCategoryFlag().equals("EmployeeCertificate"))
                {
                    appController.setEmployeeCertificateCategoryID(array_category_list.get(position).getCategoryId());
                    appController.setEmployeeCetificateCategoryName(array_category_list.get(position).getCategoryName());
                    finish();
                }
                // EmployeeManageDoc selections go to the setManageEmpSelected pair before the
                // screen closes.
                if(appController.getEmployeeCategoryFlag().equals("EmployeeManageDoc"))
                {
                    appController.setManageEmpSelectedCategoryId(array_category_list.get(position).getCategoryId());
                    appController.setManageEmpSelectedCategoryNAme(array_category_list.get(position).getCategoryName());
                    finish();
                }
                // EmployeeEmail shares its initial load with CreateEmployee but stores its choice
                // through its own setter pair.
                if(appController.getEmployeeCategoryFlag().equals("EmployeeEmail"))
                {
                    appController.setEmployeeEmailCategoryID(array_category_list.get(position).getCategoryId());
                    appController.setEmployeeEmailCategoryName(array_category_list.get(position).getCategoryName());
                    finish();
                }
                // Last check. Like every block above, it calls the id setter and then the name
                // setter for the tapped row before closing the screen.
                if(appController.getEmployeeCategoryFlag().equals("EmployeeResetPassword"))
                {
                    appController.setEmployeeResetPAssCategoryID(array_category_list.get(position).getCategoryId());
                    appController.setEmployeeResetPassCategoryName(array_category_list.get(position).getCategoryName());
                    finish();
                }
            }
        });
    }
}
