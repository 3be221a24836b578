/*
 * Lets the user pick a bus route from a list loaded from a web service and passes the pick back
 * through the shared AppController. The same request, with entity id, branch id and a search key,
 * is posted once from onCreate with an empty key and again after each edit of the search box. Both
 * callbacks read the BusAllocationInforamtion array, rebuild array_spinner_route and attach a new
 * RouteSpinnerAdapter. A tap stores the route id and name only when AppController's route flag
 * equals "AllocateBUsFromFragement", then finishes.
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

import com.brireto.educationerp.POJO.Administration.Transport.RouteSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.RouteSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteNameListActivity extends AppCompatActivity {

    TextView no_data;
    LinearLayout linear_search;

    EditText edt_search_by_name;
    ListView listView_route_name;

    RouteSpinnerAdapter routeSpinnerAdapter;
    /**
     * Replaced whole by each successful response; tap positions index into it because the adapter
     * wraps this same list.
     */
    ArrayList<RouteSpinnerPOJO> array_spinner_route;
    /**
     * Reassigned to a new map before every request, by both the initial load and the search
     * watcher.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_name_list);


        final Typeface font_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface font_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Source of the entity and branch ids in every request; a missing key yields 0.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        // Holds the route flag checked on tap and receives the chosen route's id and name.
        appController = (AppController) getApplicationContext();

        Typeface icon_font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_route_name = (ListView) findViewById(R.id.listView_route_name);

        edt_search_by_name.setTypeface(font_semibold);
        no_data.setTypeface(font_semibold);

        ImageView back = (ImageView) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back button sets no route fields in AppController.
                RouteNameListActivity.this.finish();
            }
        });

        // Each edit re-queries the server with the box's text; rows already shown are not filtered
        // locally.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Built fresh so the previous request's map is not modified.
                params = new HashMap<String, String>();
                // With no stored entity id the request carries "0"; a stored 7 is sent as "7".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Sends the full current text; an emptied box sends "", matching the initial load.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // One request per edit, so a burst of typing issues several and the last callback
                // to run decides what the list shows.
                new PostCallWSTask(RouteNameListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            // Element 0 is the status object; an absent key or an empty array
                            // throws and is caught below.
                            JSONArray jsonArray = object.getJSONArray("BusAllocationInforamtion");
                            JSONObject objectStatus = jsonArray.getJSONObject(0);
                            // Success is the text "200"; any other StatusCode takes the else
                            // branch.
                            if (objectStatus.getString("StatusCode").equals("200")) {


                                // linear_search is not touched here, so a search with no matches
                                // keeps the box on screen for another try.
                                no_data.setVisibility(View.GONE);
                                listView_route_name.setVisibility(View.VISIBLE);

                                // A new list per response, so earlier results are discarded; five
                                // elements in the array give four routes, from elements 1 through
                                // 4.
                                array_spinner_route = new ArrayList<>();

                                // element 0 holds the status, the records follow it
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject json_data = jsonArray.getJSONObject(i);
                                    RouteSpinnerPOJO routeSpinnerPOJO = new RouteSpinnerPOJO();
                                    routeSpinnerPOJO.setRouteID(json_data.getString("ROUTEID"));
                                    routeSpinnerPOJO.setRouteName(json_data.getString("ROUTENAME"));

                                    array_spinner_route.add(routeSpinnerPOJO);
                                }


                                // A new adapter is needed because the list it would wrap has been
                                // swapped for a new object.
                                routeSpinnerAdapter = new RouteSpinnerAdapter(RouteNameListActivity.this, array_spinner_route);
                                listView_route_name.setAdapter(routeSpinnerAdapter);


                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_route_name.setVisibility(View.GONE);

                                // The status object again; its DisplayMessage is toasted as the
                                // reason no rows are shown.
                                JSONObject json_data = jsonArray.getJSONObject(0);
                                String statuscode = json_data.getString("DisplayMessage");
                                Toast.makeText(RouteNameListActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Failures are only logged, leaving the views as the last handled
                            // response set them.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageBusAllocationService.asmx/GetRouteDetail");

            }
        });

        // First load, issued once from onCreate with an empty searchKey.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");

        // Same handling as the watcher's callback, plus showing or hiding linear_search.
        new PostCallWSTask(RouteNameListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = object.getJSONArray("BusAllocationInforamtion");
                    JSONObject objectStatus = jsonArray.getJSONObject(0);
                    if (objectStatus.getString("StatusCode").equals("200")) {


                        no_data.setVisibility(View.GONE);
                        listView_route_name.setVisibility(View.VISIBLE);
                        // The search bar appears only when this first load succeeds.
                        linear_search.setVisibility(View.VISIBLE);


                        array_spinner_route = new ArrayList<>();

                        // element 0 holds the status, the records follow it
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            RouteSpinnerPOJO routeSpinnerPOJO = new RouteSpinnerPOJO();
                            routeSpinnerPOJO.setRouteID(json_data.getString("ROUTEID"));
                            routeSpinnerPOJO.setRouteName(json_data.getString("ROUTENAME"));

                            array_spinner_route.add(routeSpinnerPOJO);
                        }


                        routeSpinnerAdapter = new RouteSpinnerAdapter(RouteNameListActivity.this, array_spinner_route);
                        listView_route_name.setAdapter(routeSpinnerAdapter);


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_route_name.setVisibility(View.GONE);
                        // A failed first load hides the search bar, so only no_data and the toast
                        // remain.
                        linear_search.setVisibility(View.GONE);

                        JSONObject json_data = jsonArray.getJSONObject(0);
                        String statuscode = json_data.getString("DisplayMessage");
                        Toast.makeText(RouteNameListActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageBusAllocationService.asmx/GetRouteDetail");


        // position maps straight into array_spinner_route, the list behind the adapter each
        // successful callback sets.
        listView_route_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // This is the only flag value handled; with any other value the tap does nothing
                // and the screen stays open.
                if (appController.getRootNameFlag().equals("AllocateBUsFromFragement")) {

                    // Both route id and name are written before finish, so the caller can read
                    // them from AppController together.
                    appController.setManagBusRouteSpinnerID(array_spinner_route.get(position).getRouteID());
                    appController.setManageBusRouteSpinnerName(array_spinner_route.get(position).getRouteName());
                    RouteNameListActivity.this.finish();

                }


            }
        });

    }
}
