/*
 * Shows the pickup points of a bus route that was chosen earlier and held in AppController, and
 * lets the user select one. The first unfiltered request is sent only when the pickup flag is
 * AllocateBusFromFragement and a route id is set. Typing in the search box then posts the same
 * query with the text as searchKey. Both reply handlers rebuild array_pickup_point and a new
 * adapter, and the item click reads that list by position. It writes the chosen id and name back
 * to AppController before the screen closes.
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

import com.brireto.educationerp.POJO.Administration.Transport.PickupPointPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.PickupSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickupPointListActivity extends AppCompatActivity {

    /**
     * Opened as EducationERP in onCreate and read only for the login entity and branch ids sent
     * with each request.
     */
    SharedPreferences sharedpreferences;
    /**
     * Shared application object: it supplies the route id and the pickup flag, and it receives the
     * selected pickup id and name.
     */
    AppController appController;
    /**
     * Rows of the latest reply with status "200"; each such reply replaces the whole list, and
     * item clicks index into it.
     */
    ArrayList<PickupPointPOJO> array_pickup_point;
    PickupSpinnerAdapter pickupSpinnerAdapter;
    /**
     * Body of the latest request; a new map is built for every call instead of the previous one
     * being changed.
     */
    Map<String, String> params;

    EditText edt_search_by_name;
    LinearLayout linear_search;
    TextView no_data;
    ListView listView_pickup_point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_point_list);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular_editext = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface font = Typeface.createFromAsset(PickupPointListActivity.this.getAssets(),
                "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_pickup_point = (ListView) findViewById(R.id.listView_pickup_point);

        edt_search_by_name.setTypeface(tf);
        no_data.setTypeface(tf);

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

            // Fires after every edit, deletions included, so each keystroke sends a separate
            // request and the list reflects whichever reply is handled last.
            @Override
            public void afterTextChanged(Editable s) {
                //SearchingData...
                params = new HashMap<>();
                // A login id missing from preferences falls back to 0 and goes out as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The route filter of the first load is sent again, so searching only narrows the
                // points within that route.
                params.put("routeId", appController.getManagBusRouteSpinnerID());
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(PickupPointListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            // Element 0 of BusAllocationInformation carries StatusCode and
                            // DisplayMessage, and pickup rows follow from index 1. An empty array
                            // makes getJSONObject(0) throw into the catch below, which leaves the
                            // list unchanged.
                            JSONArray pick_point_information = jsonObj.getJSONArray("BusAllocationInformation");
                            JSONObject first_data_Object = pick_point_information.getJSONObject(0);
                            String statusCode = first_data_Object.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_pickup_point.setVisibility(View.VISIBLE);
                                array_pickup_point = new ArrayList<>();
                                // The loop starts at 1 to skip the status element; a 5-element
                                // array gives 4 pickup points, and a 1-element array gives an
                                // empty but visible list.
                                for (int i = 1; i < pick_point_information.length(); i++) {
                                    JSONObject first_Object = pick_point_information.getJSONObject(i);
                                    PickupPointPOJO pickupPointPOJO = new PickupPointPOJO();

                                    pickupPointPOJO.setPickupId(first_Object.getString("PICKUPID"));
                                    pickupPointPOJO.setPickupName(first_Object.getString("PICKUP_POINTNAME"));
                                    array_pickup_point.add(pickupPointPOJO);
                                }
                                pickupSpinnerAdapter = new PickupSpinnerAdapter(PickupPointListActivity.this, array_pickup_point);
                                listView_pickup_point.setAdapter(pickupSpinnerAdapter);
                            } else {
                                // A status other than "200" hides the list and shows the server
                                // message; the search row is left visible so another query can be
                                // typed.
                                no_data.setVisibility(View.VISIBLE);
                                listView_pickup_point.setVisibility(View.GONE);
                                String display_message = first_data_Object.getString("DisplayMessage");
                                Toast.makeText(PickupPointListActivity.this, display_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse failures, missing keys and errors while updating the views are
                            // only logged, with no message shown to the user.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageBusAllocationService.asmx/GetPickPointByRouteId");
            }
        });

        //GetManageBusPickupList
        if (appController.getPickupPointFlag().equals("AllocateBusFromFragement")) {
            // The first load happens only under the AllocateBusFromFragement flag. With another
            // flag nothing is fetched until the user types, and the search row keeps whatever
            // visibility the layout gave it.
            if (appController.getManagBusRouteSpinnerID() != null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("routeId", appController.getManagBusRouteSpinnerID());
                // An empty searchKey asks for every pickup point on the route.
                params.put("searchKey", "");

                new PostCallWSTask(PickupPointListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray pick_point_information = jsonObj.getJSONArray("BusAllocationInformation");
                            JSONObject first_data_Object = pick_point_information.getJSONObject(0);
                            String statusCode = first_data_Object.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_pickup_point.setVisibility(View.VISIBLE);
                                // The search row is revealed only by a successful first load; the
                                // failure branch below hides it again.
                                linear_search.setVisibility(View.VISIBLE);
                                array_pickup_point = new ArrayList<>();
                                for (int i = 1; i < pick_point_information.length(); i++) {
                                    JSONObject first_Object = pick_point_information.getJSONObject(i);
                                    PickupPointPOJO pickupPointPOJO = new PickupPointPOJO();

                                    pickupPointPOJO.setPickupId(first_Object.getString("PICKUPID"));
                                    pickupPointPOJO.setPickupName(first_Object.getString("PICKUP_POINTNAME"));
                                    array_pickup_point.add(pickupPointPOJO);
                                }
                                pickupSpinnerAdapter = new PickupSpinnerAdapter(PickupPointListActivity.this, array_pickup_point);
                                listView_pickup_point.setAdapter(pickupSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_pickup_point.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String display_message = first_data_Object.getString("DisplayMessage");
                                Toast.makeText(PickupPointListActivity.this, display_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageBusAllocationService.asmx/GetPickPointByRouteId");
            } else {
                // With no route chosen, no request is sent and no adapter is set, so the list
                // stays empty; the search row is hidden and a prompt asks the user to pick a route
                // first.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(PickupPointListActivity.this, "First Select Route Name", Toast.LENGTH_SHORT).show();
            }
        }

        //FindOut Item Click...
        listView_pickup_point.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the category picker, every tap is accepted whatever the flag. It stores
                // the id and name from the same list the adapter shows, then closes the screen.
                appController.setManageBusPickupSpinnerID(array_pickup_point.get(position).getPickupId());
                appController.setManageBusPickupSpinnerName(array_pickup_point.get(position).getPickupName());
                finish();
            }
        });
    }
}
