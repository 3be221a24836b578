/*
 * Shows a paged, searchable list of transport routes, each with its driver and vehicle, fetched
 * from a remote route-detail service. onCreateView wires the views, starts the first load through
 * getManageRouteDetailMaster, and attaches Next, Prev and search handlers. All four request paths
 * post the same entity, branch, display length and search parameters and rebuild the list adapter
 * from the reply. Paging is cumulative, not offset-based: NUM_ITEMS_PAGE grows or shrinks in steps
 * of 10 and is mirrored in the display_item_count button, whose text each request sends as the
 * display length. Totals reported by the service are kept in TOTAL_LIST_ITEMS and in shared
 * preferences, where the Next and Prev handlers read them back to decide whether to request more.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.TransportFragement;
import com.brireto.educationerp.POJO.Administration.Transport.ManageRoutePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.ManageRouteAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment shown inside the container with id frame; its back and create buttons replace that
 * container's content without adding to the back stack, so the back key does not return here.
 */
public class ManageRouteFragement extends Fragment {
    EditText searchView;
    ListView manage_route_list;
    Button Prev, Next, display_item_count, create_route;
    SharedPreferences sharedpreferences;
    /**
     * Number of rows currently requested; starts at 10 and changes only by 10 in the Next and Prev
     * handlers, and never drops below 10 because Prev subtracts only when the value is above 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    TextView no_data;
    AppController appController;
    AlertDialog dialog;
    View customView;
    ImageView back_arrow;
    Map<String, String> params;
    ArrayList<ManageRoutePOJO> array_manage_route;
    ManageRouteAdapter manageRouteAdapter;
    /**
     * Total row count last reported on the first load or a Next page; stays null until one of
     * those succeeds, which the search handler checks before re-enabling Next.
     */
    public String TOTAL_LIST_ITEMS;
    DatePickerDialog picker;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment after a
     * configuration change or process death.
     */
    public ManageRouteFragement() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_manage_route, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        // The same preference file holds the logged-in entity and branch ids, read with a default
        // of 0 when missing, and the totals this class stores.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView Toolbar_Title = view.findViewById(R.id.title);
        Toolbar_Title.setTypeface(tfBold);

        searchView = view.findViewById(R.id.searchView);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Must be set before getManageRouteDetailMaster runs below, because that method sends this
        // button's text as the displayLength parameter.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is enabled once the first load succeeds and
        // Prev once a Next page has loaded.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView.setTypeface(tfRegular);
        Prev.setTypeface(tfBold);
        Next.setTypeface(tfBold);
        display_item_count.setTypeface(tfBold);

        no_data = view.findViewById(R.id.no_data);
        create_route = view.findViewById(R.id.create_route);
        manage_route_list = view.findViewById(R.id.manage_route_list);

        back_arrow = view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransportFragement simpleFragment = new TransportFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, simpleFragment);
                fragmentTransaction.commit();
            }
        });

        create_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateTransportRouteFragement simpleFragment = new CreateTransportRouteFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, simpleFragment);
                fragmentTransaction.commit();
            }
        });

        // Loads the first 10 rows with an empty search and stores the total that the Next handler
        // later compares against.
        getManageRouteDetailMaster();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored by getManageRouteDetailMaster, which enables Next only once it is stored.
                String Total_count_routeDetail = sharedpreferences.getString("Total_count_routeDetail", "");
                // NUM_ITEMS_PAGE never falls below 10, so this check holds for every value this
                // class assigns.
                if (NUM_ITEMS_PAGE >= 10) {
                    int totalCount = Integer.valueOf(Total_count_routeDetail);

                    // Compares against the count shown before the increment. Example with a total
                    // of 35: 10 becomes 20, 20 becomes 30, 30 becomes 40; at 40 the test 35 > 40
                    // fails and Next is disabled. The total used here is the one saved by the
                    // first load, not the Updated value this handler's replies store.
                    if (totalCount > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // Sends the grown count, so the service returns the first 20, 30 and so on
                        // rows in one reply rather than a single page.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text goes along, so paging stays within the filtered
                        // results.
                        params.put("search", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject obj = new JSONObject(jsonFromNet);
                                    JSONArray routeArray = obj.getJSONArray("RouteInformation");
                                    // Element 0 of RouteInformation is a status object carrying
                                    // StatusCode and, on failure, DisplayMessage; route records
                                    // start at index 1, which is why the loop below starts there.
                                    JSONObject status = routeArray.getJSONObject(0);
                                    String status_strsingle = status.getString("StatusCode");

                                    if (status_strsingle.equals("200")) {
                                        array_manage_route = new ArrayList<ManageRoutePOJO>();
                                        for (int i = 1; i < routeArray.length(); i++) {
                                            JSONObject routedetail = routeArray.getJSONObject(i);
                                            ManageRoutePOJO manageRoutePOJO = new ManageRoutePOJO();
                                            manageRoutePOJO.setDriverID(routedetail.getString("DRIVERID"));
                                            manageRoutePOJO.setDriverName(routedetail.getString("DRIVERNAME"));
                                            manageRoutePOJO.setRouteID(routedetail.getString("ROUTEID"));
                                            manageRoutePOJO.setRouteName(routedetail.getString("ROUTENAME"));
                                            manageRoutePOJO.setVehicleID(routedetail.getString("VEHICLEID"));
                                            manageRoutePOJO.setVehicleNo(routedetail.getString("VEHICLENO"));
                                            array_manage_route.add(manageRoutePOJO);
                                        }

                                        // TotalCount is read from the first route record, element
                                        // 1; if the reply holds only the status element this
                                        // throws JSONException, and the catch below leaves the
                                        // list and buttons as they were.
                                        JSONObject Totalcountobj = routeArray.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = Totalcountobj.getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a separate key that only the Prev handler
                                        // reads.
                                        editor.putString("Updated_Total_count_routeDetail", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev becomes usable only after a Next page has loaded.
                                        Prev.setEnabled(true);
                                        manageRouteAdapter = new ManageRouteAdapter(getActivity(), array_manage_route);
                                        manage_route_list.setAdapter(manageRouteAdapter);
                                        // Scrolls to the first newly added row: with 20 rows
                                        // requested, the selection is position 10.
                                        manage_route_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String display_msg = status.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageRouteService.asmx/GetAllRouteDetail");

                    } else {
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by the last successful Next reply.
                String Updated_Total_count_routeDetail = sharedpreferences.getString("Updated_Total_count_routeDetail", "");

                // At 10 nothing happens, so the list cannot shrink below one page.
                if (NUM_ITEMS_PAGE > 10) {
                    // The decrement happens before the total check, so the counter falls even when
                    // the else branch below ends paging.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    int totalCount = Integer.valueOf(Updated_Total_count_routeDetail);

                    // Example with a total of 35 and 40 shown: Prev gives 30, 35 > 30 holds, and
                    // 30 rows are requested. When the new count is not below the total, no request
                    // is sent and Prev is disabled.
                    if (totalCount > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("search", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject obj = new JSONObject(jsonFromNet);
                                    JSONArray routeArray = obj.getJSONArray("RouteInformation");
                                    JSONObject status = routeArray.getJSONObject(0);
                                    String status_strsingle = status.getString("StatusCode");

                                    if (status_strsingle.equals("200")) {
                                        array_manage_route = new ArrayList<ManageRoutePOJO>();
                                        for (int i = 1; i < routeArray.length(); i++) {
                                            JSONObject routedetail = routeArray.getJSONObject(i);
                                            ManageRoutePOJO manageRoutePOJO = new ManageRoutePOJO();
                                            manageRoutePOJO.setDriverID(routedetail.getString("DRIVERID"));
                                            manageRoutePOJO.setDriverName(routedetail.getString("DRIVERNAME"));
                                            manageRoutePOJO.setRouteID(routedetail.getString("ROUTEID"));
                                            manageRoutePOJO.setRouteName(routedetail.getString("ROUTENAME"));
                                            manageRoutePOJO.setVehicleID(routedetail.getString("VEHICLEID"));
                                            manageRoutePOJO.setVehicleNo(routedetail.getString("VEHICLENO"));
                                            array_manage_route.add(manageRoutePOJO);
                                        }

                                        manageRouteAdapter = new ManageRouteAdapter(getActivity(), array_manage_route);
                                        manage_route_list.setAdapter(manageRouteAdapter);
                                        // Selection lands at the count minus 10, for example
                                        // position 20 when 30 rows are requested.
                                        manage_route_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // A smaller page always leaves room to grow again, so Next
                                        // is restored with its normal colour after being greyed
                                        // out.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String display_msg = status.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageRouteService.asmx/GetAllRouteDetail");
                    } else {
                        // Greyed like Next; only a successful Next reply enables Prev again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only afterTextChanged does work: one request is posted per edit, carrying the current
        // page size and the full search text.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reassigns the shared params field, as every other request path does.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("search", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray routeArray = obj.getJSONArray("RouteInformation");
                            JSONObject status = routeArray.getJSONObject(0);
                            String status_strsingle = status.getString("StatusCode");

                            // Search replies update neither TOTAL_LIST_ITEMS nor either stored
                            // total, so paging after a search still compares against totals saved
                            // by the first load or by Next.
                            if (status_strsingle.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                manage_route_list.setVisibility(View.VISIBLE);
                                // Once a total has been stored, a non-empty result re-enables Next
                                // even if it had been disabled at the end of the list.
                                Next.setEnabled(TOTAL_LIST_ITEMS != null);
                                array_manage_route = new ArrayList<ManageRoutePOJO>();
                                for (int i = 1; i < routeArray.length(); i++) {
                                    JSONObject routedetail = routeArray.getJSONObject(i);
                                    ManageRoutePOJO manageRoutePOJO = new ManageRoutePOJO();
                                    manageRoutePOJO.setDriverID(routedetail.getString("DRIVERID"));
                                    manageRoutePOJO.setDriverName(routedetail.getString("DRIVERNAME"));
                                    manageRoutePOJO.setRouteID(routedetail.getString("ROUTEID"));
                                    manageRoutePOJO.setRouteName(routedetail.getString("ROUTENAME"));
                                    manageRoutePOJO.setVehicleID(routedetail.getString("VEHICLEID"));
                                    manageRoutePOJO.setVehicleNo(routedetail.getString("VEHICLENO"));
                                    array_manage_route.add(manageRoutePOJO);
                                }

                                // Unlike the paging paths, no selection is set here, so the list
                                // shows from its top.
                                manageRouteAdapter = new ManageRouteAdapter(getActivity(), array_manage_route);
                                manage_route_list.setAdapter(manageRouteAdapter);
                            } else {
                                // A non-200 status hides the list, shows the no-data view and
                                // disables Next until a later successful load or search.
                                no_data.setVisibility(View.VISIBLE);
                                manage_route_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String display_msg = status.getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            // Any JSON error, including one missing field in a single record,
                            // abandons the whole reply before the adapter is replaced.
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageRouteService.asmx/GetAllRouteDetail");
            }
        });

        return view;
    }

    //---------- Get Manage Route List------------------------//
    private void getManageRouteDetailMaster() {
        // Always requests with an empty search and the page size on the counter, which is 10 when
        // called from onCreateView.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("search", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray routeArray = obj.getJSONArray("RouteInformation");
                    JSONObject status = routeArray.getJSONObject(0);
                    String status_strsingle = status.getString("StatusCode");
                    // Success shows the list and builds it from elements 1 onward, the same record
                    // layout the other handlers parse.
                    if (status_strsingle.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        manage_route_list.setVisibility(View.VISIBLE);
                        array_manage_route = new ArrayList<ManageRoutePOJO>();

                        for (int i = 1; i < routeArray.length(); i++) {
                            JSONObject routedetail = routeArray.getJSONObject(i);
                            ManageRoutePOJO manageRoutePOJO = new ManageRoutePOJO();
                            manageRoutePOJO.setDriverID(routedetail.getString("DRIVERID"));
                            manageRoutePOJO.setDriverName(routedetail.getString("DRIVERNAME"));
                            manageRoutePOJO.setRouteID(routedetail.getString("ROUTEID"));
                            manageRoutePOJO.setRouteName(routedetail.getString("ROUTENAME"));
                            manageRoutePOJO.setVehicleID(routedetail.getString("VEHICLEID"));
                            manageRoutePOJO.setVehicleNo(routedetail.getString("VEHICLENO"));
                            array_manage_route.add(manageRoutePOJO);
                        }

                        // As in the Next handler, the total comes from the first record, so an
                        // empty result set throws here and Next stays disabled.
                        JSONObject Totalcountobj = routeArray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = Totalcountobj.getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Saved under the key the Next handler reads; the Prev handler reads the
                        // value Next stores instead.
                        editor.putString("Total_count_routeDetail", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // The only place Next is first enabled; until this runs, the Next handler
                        // is unreachable and its stored total is unset.
                        Next.setEnabled(true);

                        manageRouteAdapter = new ManageRouteAdapter(getActivity(), array_manage_route);
                        manage_route_list.setAdapter(manageRouteAdapter);

                    } else {
                        // Failure shows the no-data view and the service's message and keeps Next
                        // disabled.
                        no_data.setVisibility(View.VISIBLE);
                        manage_route_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String display_msg = status.getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // A parse failure leaves the list without an adapter and both paging buttons
                    // disabled, since nothing else on this path enables them.
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageRouteService.asmx/GetAllRouteDetail");
    }
}
