/*
 * Lists drivers for the user's entity and branch, filters them by name as the user types, and
 * hands the chosen driver to one of four AppController slots. onCreate sets up the views and a
 * search watcher, then always sends one unfiltered request; each later edit in the search box
 * sends another with the typed text as the key. Every request goes through PostCallWSTask, and its
 * listener reads the "DriverDetailInformation" array: element 0 is a status header and the rest
 * are drivers, which replace array_driver_name and the adapter. A row click reads the flag in
 * AppController to choose which driver ID and name setters to call, then finishes.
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

import com.brireto.educationerp.POJO.Administration.Transport.DriverNameSpinnerPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.DriverSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateDriverListActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;

    EditText edt_search_by_name;
    ListView listView_driver;
    LinearLayout linear_search;
    TextView no_data;
    DriverSpinnerAdapter driverSpinnerAdapter;

    /**
     * Rebuilt for every request by both the initial load and the search watcher.
     */
    Map<String, String> params;
    /**
     * Holds the drivers behind the current adapter; the click handler indexes into it by list
     * position.
     */
    ArrayList<DriverNameSpinnerPojo> array_driver_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_driver_list);
        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = this.getApplicationContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        appController = (AppController) this.getApplicationContext();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_driver = (ListView) findViewById(R.id.listView_driver);
        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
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

                // Only entity, branch and search key are sent; missing entity or branch IDs
                // default to 0 and go out as "0".
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The full current text is sent on every change, so each keystroke triggers a
                // separate request.
                params.put("searchKey", edt_search_by_name.getText().toString());


                PostCallWSTask driverListTask = new PostCallWSTask(CreateDriverListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray array_details = jsonObject.getJSONArray("DriverDetailInformation");
                            // The first array element is the status header; driver rows follow it.
                            JSONObject header = array_details.getJSONObject(0);
                            String status = header.getString("StatusCode");
                            // Only the string "200" counts as success; any other code shows the
                            // no-data view and the server's message.
                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                // Search results never touch linear_search, so the search box
                                // stays visible after a query with no matches.
                                listView_driver.setVisibility(View.VISIBLE);


                                array_driver_name = new ArrayList<DriverNameSpinnerPojo>();

                                // Starting at 1 skips the header; a four-element array yields
                                // three drivers.
                                for (int i = 1; i < array_details.length(); i++) {

                                    JSONObject detail = array_details.getJSONObject(i);
                                    DriverNameSpinnerPojo driverNameSpinnerPojo = new DriverNameSpinnerPojo();
                                    // EMPLOYEEID is used as the driver ID and FULLNAME as the
                                    // display name.
                                    driverNameSpinnerPojo.setDriverID(detail.getString("EMPLOYEEID"));
                                    driverNameSpinnerPojo.setDriverNAme(detail.getString("FULLNAME"));
                                    array_driver_name.add(driverNameSpinnerPojo);
                                }

                                // A fresh adapter is bound each time so the list matches the array
                                // that was just built.
                                driverSpinnerAdapter = new DriverSpinnerAdapter(CreateDriverListActivity.this, array_driver_name);
                                listView_driver.setAdapter(driverSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_driver.setVisibility(View.GONE);

                                String message = header.getString("DisplayMessage");
                                // On a non-200 status the old array_driver_name is left in place
                                // while the list is hidden.
                                Toast.makeText(CreateDriverListActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged, leaving the list and visibility as
                            // they were.
                            e.printStackTrace();
                        }
                    }
                });
                driverListTask.execute("https://school-erp.example/services/ManageDriverDetailService.asmx/GetDrivernameList");

            }
        });


        // The unfiltered load runs on every onCreate, with no precondition, using an empty search
        // key.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");


        PostCallWSTask driverListTask = new PostCallWSTask(CreateDriverListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray array_details = jsonObject.getJSONArray("DriverDetailInformation");
                    JSONObject header = array_details.getJSONObject(0);
                    String status = header.getString("StatusCode");
                    if (status.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_driver.setVisibility(View.VISIBLE);
                        // The search bar appears only after this first load succeeds.
                        linear_search.setVisibility(View.VISIBLE);

                        array_driver_name = new ArrayList<DriverNameSpinnerPojo>();

                        for (int i = 1; i < array_details.length(); i++) {

                            JSONObject detail = array_details.getJSONObject(i);
                            DriverNameSpinnerPojo driverNameSpinnerPojo = new DriverNameSpinnerPojo();
                            driverNameSpinnerPojo.setDriverID(detail.getString("EMPLOYEEID"));
                            driverNameSpinnerPojo.setDriverNAme(detail.getString("FULLNAME"));
                            array_driver_name.add(driverNameSpinnerPojo);
                        }

                        driverSpinnerAdapter = new DriverSpinnerAdapter(CreateDriverListActivity.this, array_driver_name);
                        listView_driver.setAdapter(driverSpinnerAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_driver.setVisibility(View.GONE);
                        // A failed first load hides the search bar, so there is nothing to filter.
                        linear_search.setVisibility(View.GONE);

                        String message = header.getString("DisplayMessage");
                        Toast.makeText(CreateDriverListActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        driverListTask.execute("https://school-erp.example/services/ManageDriverDetailService.asmx/GetDrivernameList");

        listView_driver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // "CreateDriver" fills the insert slots.
                if (appController.getCreateDriverDetailListFlag().equals("CreateDriver")) {
                    appController.setInsert_driverID(array_driver_name.get(position).getDriverID());
                    appController.setInsert_driverName(array_driver_name.get(position).getDriverNAme());
                    finish();
                }

                // "EditDriver" fills the update slots.
                if (appController.getCreateDriverDetailListFlag().equals("EditDriver")) {
                    appController.setUpdate_driverID(array_driver_name.get(position).getDriverID());
                    appController.setUpdate_driver_Name(array_driver_name.get(position).getDriverNAme());
                    finish();
                }

                // "CreateTransport" fills the route-creation driver slots.
                if (appController.getCreateDriverDetailListFlag().equals("CreateTransport")) {
                    appController.setCreateRouteDriverID(array_driver_name.get(position).getDriverID());
                    appController.setCreateRouteDriverName(array_driver_name.get(position).getDriverNAme());
                    finish();
                }

                // "EditTransport" fills the route-update slots; a flag matching none of the four
                // stores nothing and leaves this screen open.
                if (appController.getCreateDriverDetailListFlag().equals("EditTransport")) {
                    appController.setUpdateRouteDriverID(array_driver_name.get(position).getDriverID());
                    appController.setUpdateRouteDriverName(array_driver_name.get(position).getDriverNAme());
                    finish();


                }
            }
        });

    }
}
