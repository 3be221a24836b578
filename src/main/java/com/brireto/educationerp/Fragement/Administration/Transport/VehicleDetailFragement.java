/*
 * Shows a paged, searchable list of transport vehicles and a popup for adding one, with all data
 * sent and received through PostCallWSTask calls to a vehicle web service. The initial load, the
 * Next and Prev buttons and each edit of the search box all send the same request shape and
 * rebuild the list adapter from the reply: entity and branch ids from shared preferences, a
 * displayLength and a search key. Every reply is read as an array whose first element holds
 * StatusCode and DisplayMessage and whose later elements are vehicle rows; the first row also
 * carries TotalCount. Paging state lives in NUM_ITEMS_PAGE, mirrored in the display_item_count
 * button text, and in two total counts saved in shared preferences that Next and Prev read back.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.TransportFragement;
import com.brireto.educationerp.POJO.Administration.Transport.VehicleListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.VehicleDetailAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleDetailFragement extends Fragment {

    ImageView back_arrow;
    SharedPreferences sharedpreferences;
    AppController appController;
    ProgressDialog mprogress;
    AlertDialog dialog;
    View customView;
    Map<String, String> params;
    TextView no_data;
    EditText searchView;
    /**
     * Number of rows requested from the server, changed in steps of 10 by Next and Prev. It starts
     * at 10, and because Prev only subtracts while it is above 10, it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount taken from the latest initial load or Next reply, kept as a string. The paging
     * checks do not use it directly; they read back the copy saved to shared preferences.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * display_item_count is a button whose text always mirrors NUM_ITEMS_PAGE. Requests and the
     * Next/Prev comparisons parse this text rather than reading the field.
     */
    Button display_item_count, create_vehicle_list, Prev, Next;
    /**
     * Replaced with a new list on every successful list reply, then wrapped in a new adapter
     * rather than updating the old one.
     */
    ArrayList<VehicleListPOJO> array_vehicle_list;
    VehicleDetailAdapter vehicleDetailAdapter;
    ListView vehicle_list;

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    /**
     * Binds the views, starts the first list request, then wires the back arrow, the create popup,
     * the paging buttons and the search box. Both paging buttons start disabled. A successful
     * initial load or search enables Next, and only a successful Next enables Prev.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_vehicle_detail, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        // The login entity, branch and user ids are read from this preference file. A missing key
        // is sent to the server as 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface custom_font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(custom_font1);
        searchView = (EditText) view.findViewById(R.id.searchView);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Must be set before getVehicleList runs, because that method reads this text as
        // displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView.setTypeface(custom_font);
        Prev.setTypeface(custom_font1);
        Next.setTypeface(custom_font1);
        display_item_count.setTypeface(custom_font1);
        no_data = (TextView) view.findViewById(R.id.no_data);
        create_vehicle_list = (Button) view.findViewById(R.id.create_vehicle_list);
        vehicle_list = (ListView) view.findViewById(R.id.vehicle_list);
        // The callback touches no_data, vehicle_list and Next, so those must be bound before this
        // call; it sits after them for that reason.
        getVehicleList();
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever fills the frame container with the transport fragment. No
                // back-stack entry is added.
                TransportFragement fragement = new TransportFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });
        create_vehicle_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new popup view and dialog are built on each press and stored in the fields.
                // The close button and the success callback therefore dismiss the most recently
                // opened dialog.
                customView = inflater.inflate(R.layout.create_popup_vehicledetail, null);
                alertDialog.setView(customView);
                dialog = alertDialog.create();
                dialog.show();
                ImageView close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                final TextView titlePopup = (TextView) customView.findViewById(R.id.title_popup);
                final EditText vehicle_no = (EditText) customView.findViewById(R.id.vehicle_no);
                final EditText no_seat_vehicle = (EditText) customView.findViewById(R.id.no_seat_vehicle);
                final EditText vehical_desc = (EditText) customView.findViewById(R.id.vehical_desc);
                final TextView error = (TextView) customView.findViewById(R.id.error);
                LinearLayout create_vehicle_popup = (LinearLayout) customView.findViewById(R.id.create_vehicle_popup);
                titlePopup.setTypeface(custom_font1);
                vehicle_no.setTypeface(custom_font);
                no_seat_vehicle.setTypeface(custom_font);
                error.setTypeface(custom_font);
                create_vehicle_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first missing required field is reported, and the description
                        // may be left empty. Example: a blank vehicle number with seats filled
                        // shows only the vehicle number message.
                        if (vehicle_no.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Vehicle No is Required");
                        } else if (no_seat_vehicle.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("No of Seat is Required");
                        } else {
                            error.setVisibility(View.GONE);
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // The create form always sends vehicleId as 0, along with the typed
                            // number, seat count and description.
                            params.put("vehicleId", "0");
                            params.put("vehicleNo", vehicle_no.getText().toString());
                            params.put("noofseat", no_seat_vehicle.getText().toString());
                            params.put("vehicleDetail", vehical_desc.getText().toString());
                            // The user id comes from the same preference file as the entity and
                            // branch ids, and defaults to 0 the same way.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                        JSONArray getdata = jsonRootObject.getJSONArray("VehicleDataInformation");
                                        // On status 200 the popup closes, its fields are cleared
                                        // and the list reloads with the current displayLength and
                                        // an empty search key. Any other status keeps the popup
                                        // open and shows the server's message.
                                        if (getdata.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            Toast.makeText(getActivity(), getdata.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            vehicle_no.setText("");
                                            no_seat_vehicle.setText("");
                                            getVehicleList();
                                        } else {
                                            Toast.makeText(getActivity(), getdata.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/VehicleService.asmx/InsertUpdateVehicle");
                        }
                    }
                });
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the total saved by getVehicleList. It stays empty until an initial load
                // succeeds, and while it is empty the press does nothing.
                String getString = sharedpreferences.getString("Total_count_vehicleDetail", "");
                if (NUM_ITEMS_PAGE >= 10 && !getString.equals("")) {
                    // Pages forward only while the saved total is larger than the number of rows
                    // shown. Example with TotalCount 25: 10 becomes 20, then 20 becomes 30. At 30
                    // the check fails, so Next is disabled instead.
                    if (Integer.valueOf(getString) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request, so displayLength asks for the
                        // larger running total of rows rather than only the next 10.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                    JSONArray getdata = jsonRootObject.getJSONArray("VehicleDataInformation");
                                    if (getdata.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_vehicle_list = new ArrayList<VehicleListPOJO>();
                                        // Index 0 is the status object, so the rows start at 1.
                                        for (int i = 1; i < getdata.length(); i++) {
                                            JSONObject jsonObject = getdata.getJSONObject(i);
                                            VehicleListPOJO vehicleListPOJO = new VehicleListPOJO();
                                            vehicleListPOJO.setVehicleID(jsonObject.getString("VEHICLEID"));
                                            vehicleListPOJO.setNoofSeat(jsonObject.getString("NOOFSEAT"));
                                            vehicleListPOJO.setVehicleDetail(jsonObject.getString("VEHICLEDETAIL"));
                                            vehicleListPOJO.setVehicleNo(jsonObject.getString("VEHICLENO"));
                                            array_vehicle_list.add(vehicleListPOJO);
                                        }
                                        // TotalCount is read from the first row. A 200 reply with
                                        // no rows therefore raises JSONException here; the catch
                                        // below handles it, and the adapter is not replaced.
                                        TOTAL_LIST_ITEMS = getdata.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor spStudentInfoCountReloadINT = sharedpreferences.edit();
                                        // Saved under a separate key that Prev reads. The key that
                                        // Next reads keeps whatever the initial load wrote.
                                        spStudentInfoCountReloadINT.putString("Updated_Total_count_vehicleDetail", TOTAL_LIST_ITEMS);
                                        spStudentInfoCountReloadINT.apply();
                                        spStudentInfoCountReloadINT.commit();
                                        Prev.setEnabled(true);
                                        vehicleDetailAdapter = new VehicleDetailAdapter(getActivity(), array_vehicle_list);
                                        vehicle_list.setAdapter(vehicleDetailAdapter);
                                        // Scrolls to the first row of the newly added block.
                                        // Example: with 20 rows shown, the selection is position
                                        // 10.
                                        vehicle_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String msg = getdata.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/VehicleService.asmx/GetVehicleList");
                    } else {
                        // Reached when the shown count is no longer below the total. Next stays
                        // disabled until a later successful load, search or Prev enables it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a successful Next writes this key, so Prev compares against the total from
                // the last forward page.
                String getString = sharedpreferences.getString("Updated_Total_count_vehicleDetail", "");
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered before the comparison. Example with total 25 at 30: it
                    // drops to 20, 25 > 20 holds, so 20 rows are requested and the list scrolls to
                    // position 10.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if (Integer.valueOf(getString) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                                    JSONArray getdata = jsonRootObject.getJSONArray("VehicleDataInformation");
                                    if (getdata.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_vehicle_list = new ArrayList<VehicleListPOJO>();
                                        // Same parsing as the forward page, but TotalCount is not
                                        // read and no total is saved.
                                        for (int i = 1; i < getdata.length(); i++) {
                                            JSONObject jsonObject = getdata.getJSONObject(i);
                                            VehicleListPOJO vehicleListPOJO = new VehicleListPOJO();
                                            vehicleListPOJO.setVehicleID(jsonObject.getString("VEHICLEID"));
                                            vehicleListPOJO.setNoofSeat(jsonObject.getString("NOOFSEAT"));
                                            vehicleListPOJO.setVehicleDetail(jsonObject.getString("VEHICLEDETAIL"));
                                            vehicleListPOJO.setVehicleNo(jsonObject.getString("VEHICLENO"));
                                            array_vehicle_list.add(vehicleListPOJO);
                                        }
                                        vehicleDetailAdapter = new VehicleDetailAdapter(getActivity(), array_vehicle_list);
                                        vehicle_list.setAdapter(vehicleDetailAdapter);
                                        vehicle_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // A successful step back turns Next on again, undoing the
                                        // state set when an earlier forward press went past the
                                        // total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String msg = getdata.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/VehicleService.asmx/GetVehicleList");
                    } else {
                        // No request is made here. The count and its button text keep the lowered
                        // value, Prev is disabled and its text recoloured, and an end-of-records
                        // toast is shown.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only afterTextChanged does any work. It runs on every edit, including deletions, and
        // sends a fresh request each time.
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(final Editable arg0) {
                // Search keeps the current page size rather than resetting it, and refreshes
                // neither saved total. Later paging therefore compares against totals from earlier
                // loads.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                            JSONArray getdata = jsonRootObject.getJSONArray("VehicleDataInformation");
                            // On status 200 the list is shown and Next is enabled. Prev is left as
                            // it was.
                            if (getdata.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                vehicle_list.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);

                                // No TotalCount is read, so a 200 reply containing only the status
                                // element just shows an empty list.
                                array_vehicle_list = new ArrayList<VehicleListPOJO>();
                                for (int i = 1; i < getdata.length(); i++) {
                                    JSONObject jsonObject = getdata.getJSONObject(i);
                                    VehicleListPOJO vehicleListPOJO = new VehicleListPOJO();
                                    vehicleListPOJO.setVehicleID(jsonObject.getString("VEHICLEID"));
                                    vehicleListPOJO.setNoofSeat(jsonObject.getString("NOOFSEAT"));
                                    vehicleListPOJO.setVehicleDetail(jsonObject.getString("VEHICLEDETAIL"));
                                    vehicleListPOJO.setVehicleNo(jsonObject.getString("VEHICLENO"));
                                    array_vehicle_list.add(vehicleListPOJO);
                                }
                                vehicleDetailAdapter = new VehicleDetailAdapter(getActivity(), array_vehicle_list);
                                vehicle_list.setAdapter(vehicleDetailAdapter);
                            } else {
                                // A non-200 reply hides the list, shows the no-data view, disables
                                // Next and shows the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                vehicle_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String msg = getdata.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Parse failures are only logged. Visibility and Next changes made
                            // before the failing step stay in effect, and the adapter is not
                            // replaced.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/VehicleService.asmx/GetVehicleList");
            }
        });
        return view;
    }
    /**
     * Loads a slice of rows using the current display count and an empty search key. It is the
     * only place that saves Total_count_vehicleDetail, which gates Next. It runs once when the
     * view is created and again after a vehicle is created.
     */
    private void getVehicleList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // The search box text is not sent here. After a vehicle is created, the reload requests an
        // unfiltered list even if the search box still holds text.
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    JSONArray getdata = jsonRootObject.getJSONArray("VehicleDataInformation");
                    if (getdata.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        vehicle_list.setVisibility(View.VISIBLE);
                        // Enabling Next here is what makes paging possible after the first load,
                        // since both buttons start disabled.
                        Next.setEnabled(true);
                        array_vehicle_list = new ArrayList<VehicleListPOJO>();
                        for (int i = 1; i < getdata.length(); i++) {
                            JSONObject jsonObject = getdata.getJSONObject(i);
                            VehicleListPOJO vehicleListPOJO = new VehicleListPOJO();
                            vehicleListPOJO.setVehicleID(jsonObject.getString("VEHICLEID"));
                            vehicleListPOJO.setNoofSeat(jsonObject.getString("NOOFSEAT"));
                            vehicleListPOJO.setVehicleDetail(jsonObject.getString("VEHICLEDETAIL"));
                            vehicleListPOJO.setVehicleNo(jsonObject.getString("VEHICLENO"));
                            array_vehicle_list.add(vehicleListPOJO);
                        }
                        // As in the Next reply, TotalCount comes from the first row, so a 200
                        // reply with no rows ends in the catch below before the adapter is set.
                        TOTAL_LIST_ITEMS = getdata.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor spStudentInfoCount = sharedpreferences.edit();
                        // Stored as a string. Next parses it with Integer.valueOf and compares it
                        // with the displayed count.
                        spStudentInfoCount.putString("Total_count_vehicleDetail", TOTAL_LIST_ITEMS);
                        spStudentInfoCount.apply();
                        spStudentInfoCount.commit();
                        vehicleDetailAdapter = new VehicleDetailAdapter(getActivity(), array_vehicle_list);
                        vehicle_list.setAdapter(vehicleDetailAdapter);
                    } else {
                        // A non-200 reply hides the list, shows the no-data view, disables Next
                        // and shows the server's message.
                        no_data.setVisibility(View.VISIBLE);
                        vehicle_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String msg = getdata.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only logged. Visibility and Next changes made before the
                    // failing step remain, and the previous adapter, if any, stays on screen.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/VehicleService.asmx/GetVehicleList");
    }
}
