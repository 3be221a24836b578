/*
 * Shows a searchable list of vehicles fetched from a remote service and hands the tapped vehicle
 * back through the shared AppController. onCreate wires the views, sends an initial request with
 * an empty search key, and re-sends the same request with the typed text after every edit of the
 * search box. Both responses are parsed the same way: entry 0 of the "RouteInformation" array
 * carries the status, and the later entries become vehicle rows. A tap stores the vehicle's ID and
 * number in either the create-route or update-route fields of AppController, chosen by its
 * vehicle-list flag, and then closes the screen.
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

import com.brireto.educationerp.POJO.Administration.Transport.VehicleDetailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.VehicleDetailSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleListActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    TextView no_data;
    AppController appController;

    EditText edt_search_by_name;
    /**
     * Rebuilt before every request, so the initial load and each search send their own key set.
     */
    Map<String, String> params;

    VehicleDetailSpinnerAdapter vehicleDetailAdapter;
    ListView vehicle_listview;
    /**
     * Replaced as a whole on each successful response; the click listener indexes it by list
     * position, so it must stay in the same order as the adapter's rows.
     */
    ArrayList<VehicleDetailPOJO> array_vehicle_spinner;

    /**
     * Hidden only when the initial load fails; a failed search leaves it showing.
     */
    LinearLayout linear_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Holds the login entity and branch IDs that every request sends.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the application object to be an AppController; it keeps the picked
        // vehicle after this screen finishes.
        appController= (AppController) getApplicationContext();

        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");


        edt_search_by_name=findViewById(R.id.edt_search_by_name);

        vehicle_listview=findViewById(R.id.vehicle_listview);

        no_data=findViewById(R.id.no_data);
        linear_search=findViewById(R.id.linear_search);

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        ImageView btn_back=findViewById(R.id.btn_back);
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

                // A missing entity or branch ID is sent as "0" because of the getInt default.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The whole current text is sent, so clearing the box asks for the same unfiltered
                // list as the initial load.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(VehicleListActivity.this,params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject obj_result = new JSONObject(jsonFromNet);
                            JSONArray RouteInformation = obj_result.getJSONArray("RouteInformation");
                            // Only the exact string "200" counts as success; for example, an array
                            // of three entries with status "200" yields two vehicles, from entries
                            // 1 and 2.
                            if (RouteInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                                no_data.setVisibility(View.GONE);
                                vehicle_listview.setVisibility(View.VISIBLE);
                                // A new list rather than a cleared one, so the rows built from the
                                // previous response are not mixed in.
                                array_vehicle_spinner = new ArrayList<>();
                                // index 0 holds the status entry; vehicles follow
                                for(int i=1;i<RouteInformation.length();i++){
                                    JSONObject obj_subject = RouteInformation.getJSONObject(i);
                                    VehicleDetailPOJO vdpojo = new VehicleDetailPOJO();
                                    vdpojo.setVehicleID(obj_subject.getString("VEHICLEID"));
                                    vdpojo.setVehicleNo(obj_subject.getString("VEHICLENO"));
                                    array_vehicle_spinner.add(vdpojo);
                                }
                                // A new adapter is set each time instead of notifying the old one,
                                // which keeps the adapter bound to the same list the click
                                // listener reads.
                                vehicleDetailAdapter = new VehicleDetailSpinnerAdapter(VehicleListActivity.this,array_vehicle_spinner);
                                vehicle_listview.setAdapter(vehicleDetailAdapter);
                            }else {
                                // On a failed search the previous list is hidden but kept in
                                // memory, and the search box stays visible so the text can be
                                // changed.
                                no_data.setVisibility(View.VISIBLE);
                                vehicle_listview.setVisibility(View.GONE);
                                // The server's message from the status entry is shown as is.
                                String DisplayMessage = RouteInformation.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(VehicleListActivity.this,DisplayMessage,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any JSON error, such as an empty array or a missing key, is only
                            // printed, and the views keep their previous state.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://school-erp.example/services/ManageRouteService.asmx/GetVehicleDetailList");

            }
        });

        // Initial load with an empty search key, sent before any typing so the list appears on
        // opening.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");

        new PostCallWSTask(VehicleListActivity.this,params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject obj_result = new JSONObject(jsonFromNet);
                    JSONArray RouteInformation = obj_result.getJSONArray("RouteInformation");
                    if (RouteInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                        no_data.setVisibility(View.GONE);
                        vehicle_listview.setVisibility(View.VISIBLE);
                        // The search bar appears only once the first load succeeds.
                        linear_search.setVisibility(View.VISIBLE);
                        array_vehicle_spinner = new ArrayList<>();
                        // index 0 holds the status entry; vehicles follow
                        for(int i=1;i<RouteInformation.length();i++){
                            JSONObject obj_subject = RouteInformation.getJSONObject(i);
                            VehicleDetailPOJO vdpojo = new VehicleDetailPOJO();
                            vdpojo.setVehicleID(obj_subject.getString("VEHICLEID"));
                            vdpojo.setVehicleNo(obj_subject.getString("VEHICLENO"));
                            array_vehicle_spinner.add(vdpojo);
                        }
                        vehicleDetailAdapter = new VehicleDetailSpinnerAdapter(VehicleListActivity.this,array_vehicle_spinner);
                        vehicle_listview.setAdapter(vehicleDetailAdapter);
                    }else {
                        no_data.setVisibility(View.VISIBLE);
                        vehicle_listview.setVisibility(View.GONE);
                        // A failed initial load also hides the search bar, leaving only the
                        // no-data text.
                        linear_search.setVisibility(View.GONE);
                        String DisplayMessage = RouteInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(VehicleListActivity.this,DisplayMessage,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://school-erp.example/services/ManageRouteService.asmx/GetVehicleDetailList");

        vehicle_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag picks which pair of AppController fields receives the vehicle; if it
                // matches neither value, the tap does nothing and the screen stays open.
                if (appController.getVehicleListFlag().equals("CreateVehicle")){
                    // Position maps straight to the list, e.g. row 0 is array entry 0, which came
                    // from JSON entry 1.
                    appController.setCreateRouteVehicleID(array_vehicle_spinner.get(position).getVehicleID());
                    appController.setCreteRouteVehicleName(array_vehicle_spinner.get(position).getVehicleNo());
                    finish();
                }
                if (appController.getVehicleListFlag().equals("EditVehicle")){
                    appController.setUpdateRouteVehicleID(array_vehicle_spinner.get(position).getVehicleID());
                    appController.setUpdateRouteVehicleNO(array_vehicle_spinner.get(position).getVehicleNo());
                    finish();
                }

            }
        });
    }
}
