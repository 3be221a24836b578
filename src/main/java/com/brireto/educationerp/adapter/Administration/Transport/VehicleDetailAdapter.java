/*
 * Backs a list of vehicles in which each row shows a vehicle's number, seat count and details,
 * with edit and delete icons. Editing opens a dialog and fetches the vehicle's current values
 * through PostCallWSTask to fill its fields, then validates and posts the changed values. Deleting
 * asks for confirmation and posts the vehicle id through a Volley StringRequest queued on
 * AppController. Every request sends the entity and branch ids read from the "EducationERP"
 * preferences, and each success replaces the fragment in R.id.frame with a new
 * VehicleDetailFragement so the list loads again.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Administration.Transport.VehicleDetailFragement;
import com.brireto.educationerp.POJO.Administration.Transport.VehicleListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for list_vehicledetail rows, indexed directly into array_vehicle_list; the view fields
 * are overwritten by each getView call and hold the most recently built row's views.
 */
public class VehicleDetailAdapter extends BaseAdapter  {

    Context context;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    TextView error,t1,t2,t3;
    TextView vehicle_no,no_seat,vehicle_details;
    FontAwesomeTextview edit_vehicle_detail,delete_vehicle_detail;
    /**
     * Backing list as passed by the caller; getCount, every row and every click handler read it by
     * position.
     */
    ArrayList<VehicleListPOJO> array_vehicle_list;



    /**
     * Keeps the caller's list reference as given, so later changes to that list appear once the
     * adapter is notified.
     */
    public VehicleDetailAdapter(Context context, ArrayList<VehicleListPOJO> aray) {
        this.context = context;
        this.array_vehicle_list  = aray;
    }

    @Override
    public int getCount() {
        return array_vehicle_list.size();
    }

    /**
     * Returns the position boxed as an Integer, not the VehicleListPOJO, so code that needs the
     * vehicle must index array_vehicle_list itself.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so each row's
        // listeners capture its own position; the three fonts are also loaded from assets on every
        // call.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_vehicledetail, parent, false);
        // Read later by the click handlers for the login entity, branch and user ids; a missing
        // key yields 0.
        sharedpreferences = context.getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        // Declared final because the delete dialog's anonymous listener restyles its title,
        // description and buttons with these faces.
        final Typeface normal_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface normal_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController = (AppController) context.getApplicationContext();

        vehicle_no = (TextView)itemView.findViewById(R.id.vehicle_no);
        no_seat = (TextView)itemView.findViewById(R.id.no_seat);
        vehicle_details = (TextView)itemView.findViewById(R.id.vehicle_details);

        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(normal_semibold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(normal_semibold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(normal_semibold);

        vehicle_no.setTypeface(normal_regular);
        no_seat.setTypeface(normal_regular);
        vehicle_details.setTypeface(normal_regular);

        edit_vehicle_detail  = (FontAwesomeTextview)itemView.findViewById(R.id.edit_vehicle_detail);
        delete_vehicle_detail  = (FontAwesomeTextview)itemView.findViewById(R.id.delete_vehicle_detail);


        edit_vehicle_detail.setTypeface(fontAwesomeFont);
        delete_vehicle_detail.setTypeface(fontAwesomeFont);


        // Text comes straight from the POJO at this position, so a null value leaves the view
        // empty.
        vehicle_no.setText(array_vehicle_list.get(position).getVehicleNo());
        no_seat.setText(array_vehicle_list.get(position).getNoofSeat());
        vehicle_details.setText(array_vehicle_list.get(position).getVehicleDetail());



        // An empty detail string is replaced by a red italic "Not Set"; the number and seat views
        // get no such fallback.
        if (vehicle_details.getText().toString().equals("")){
            vehicle_details.setText("Not Set");
            vehicle_details.setTextColor(Color.RED);
            vehicle_details.setTypeface(null, Typeface.ITALIC);
        }





        // Edit flow: show the dialog, fill it from a server lookup, then save on the update tap.
        edit_vehicle_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder mBuilder;
                final AlertDialog mAlertDialog;
                // Dialogs are built from the root view's context, and the layout is inflated with
                // no parent because the dialog supplies its own container.
                mBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                final LayoutInflater mInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View mView = mInflater.inflate(R.layout.update_vehicle_detail, null);
                mBuilder.setView(mView);

                mAlertDialog = mBuilder.create();
                // Shown before the lookup starts, so the fields stay empty until the response
                // arrives, and stay empty if it fails.
                mAlertDialog.show();

                ImageView cross = (ImageView) mView.findViewById(R.id.close);

                cross.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();

                    }
                });



                // Locals that shadow the adapter's fields of the same names; they are final so the
                // response and click callbacks below can read and write them.
                final EditText vehicle_no = (EditText) mView.findViewById(R.id.vehicle_no);
                final EditText no_seat_vehicle = (EditText) mView.findViewById(R.id.no_seat_vehicle);
                final EditText vehical_desc = (EditText) mView.findViewById(R.id.vehical_desc);
                final TextView error = (TextView) mView.findViewById(R.id.error);
                LinearLayout update_vehicle_popup = (LinearLayout) mView.findViewById(R.id.update_vehicle_popup);

                // Reassigns the shared params field, which the update tap replaces again. The
                // lookup's key is spelled vehicleid in lower case, unlike the vehicleId sent by
                // the update and delete requests.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("vehicleid",array_vehicle_list.get(position).getVehicleID());

                new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {

                        try {
                            // Index 0 of VehicleDataInformation carries StatusCode and
                            // DisplayMessage, and on success index 1 carries the vehicle record. A
                            // missing key or index throws and is only printed by the catch below,
                            // leaving the fields blank.
                            JSONArray array = new JSONObject(response).getJSONArray("VehicleDataInformation");

                            // Status is compared as the string "200"; any other value shows the
                            // server's DisplayMessage as a toast and leaves the fields unfilled.
                            if (array.getJSONObject(0).getString("StatusCode").equals("200")) {

                                String vehicle_no_server = array.getJSONObject(1).getString("VEHICLENO");
                                array.getJSONObject(1).getString("VEHICLEID");
                                String no_of_seat = array.getJSONObject(1).getString("NOOFSEAT");
                                String vehicle_desc = array.getJSONObject(1).getString("VEHICLEDETAIL");

                                vehicle_no.setText(vehicle_no_server);
                                no_seat_vehicle.setText(no_of_seat);
                                vehical_desc.setText(vehicle_desc);

                            }
                            else {
                                String msg_error = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, msg_error, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-host.example/services/VehicleService.asmx/GetVehicleById");




                // The whole update_vehicle_popup layout acts as the save button.
                update_vehicle_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Vehicle number and seat count are required and the description may be
                        // empty. Checks run in order and the first empty field's message is shown,
                        // so with both fields empty only "Vehicle No is Required" appears.
                        if (vehicle_no.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Vehicle No is Required");
                        } else if (no_seat_vehicle.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("No of Seat is Required");
                        } else {

                            // Hides any message left over from an earlier failed check before the
                            // request is sent.
                            error.setVisibility(View.GONE);

                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            // The row's existing id identifies the vehicle and userId comes from
                            // the same login preferences. Seat count is sent as typed text, with
                            // no numeric check here.
                            params.put("vehicleId",array_vehicle_list.get(position).getVehicleID());
                            params.put("vehicleNo",vehicle_no.getText().toString());
                            params.put("noofseat",no_seat_vehicle.getText().toString());
                            params.put("vehicleDetail",vehical_desc.getText().toString());
                            params.put("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String response) throws JSONException {

                                    try {
                                        JSONArray array = new JSONObject(response).getJSONArray("VehicleDataInformation");

                                        if (array.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            // The dialog closes only on a 200 status; on any other
                                            // status it stays open with the fields as typed, so
                                            // the user can correct them and tap again.
                                            mAlertDialog.dismiss();

                                            String msg = array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();


                                            FragmentManager fragmentManager;
                                            // The cast assumes the adapter was built with an
                                            // AppCompatActivity; any other Context throws
                                            // ClassCastException, which the catch below prints
                                            // after the dialog has already closed.
                                            fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction;
                                            fragmentTransaction = fragmentManager.beginTransaction();
                                            VehicleDetailFragement fragemntz = new VehicleDetailFragement();
                                            // Replacing the fragment with a new instance rebuilds
                                            // the whole list instead of editing array_vehicle_list
                                            // in place.
                                            fragmentTransaction.replace(R.id.frame, fragemntz);
                                            fragmentTransaction.commit();

                                        }
                                        else {
                                            String msg_error = array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, msg_error, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).execute("https://erp-host.example/services/VehicleService.asmx/InsertUpdateVehicle");

                        }



                    }
                });




            }
        });



        // Delete flow: a confirmation dialog whose okay button sends the delete request.
        delete_vehicle_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder mBuilder;
                final AlertDialog mAlertDialog;
                mBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                final LayoutInflater mInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The delete_item_country layout is reused; title and description are only
                // restyled here, so their text comes from that layout.
                View mView = mInflater.inflate(R.layout.delete_item_country, null);
                mBuilder.setView(mView);

                mAlertDialog = mBuilder.create();
                mAlertDialog.show();

                ImageView cross = (ImageView) mView.findViewById(R.id.closepopup);
                Button cancel = (Button) mView.findViewById(R.id.cancel);
                Button okay = (Button) mView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) mView.findViewById(R.id.title);
                TextView description = (TextView) mView.findViewById(R.id.description);


                title.setTypeface(normal_semibold);
                description.setTypeface(normal_regular);
                cancel.setTypeface(normal_semibold);
                okay.setTypeface(normal_semibold);



                // Close and cancel only dismiss the dialog and send nothing.
                cross.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();

                    }
                });

                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Unlike edit, delete calls Volley directly. Nothing is sent until okay is
                        // tapped, and the dialog stays open until a reply arrives.
                        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST, "https://erp-host.example/services/VehicleService.asmx/DeleteVehicleData", new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {

                                try {

                                    // Same reply shape as the edit calls: status and message at
                                    // index 0, with any parse error caught and printed below.
                                    JSONArray array = new JSONObject(response).getJSONArray("VehicleDataInformation");
                                    if (array.getJSONObject(0).getString("StatusCode").equals("200")){

                                        mAlertDialog.dismiss();

                                        String msg = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                        // Redraws from array_vehicle_list, which this code never
                                        // changes; the fragment replacement that follows is what
                                        // drops the deleted vehicle from view.
                                        notifyDataSetChanged();


                                        FragmentManager fragmentManager;
                                        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction;
                                        fragmentTransaction = fragmentManager.beginTransaction();
                                        VehicleDetailFragement fragemntz = new VehicleDetailFragement();
                                        fragmentTransaction.replace(R.id.frame, fragemntz);
                                        fragmentTransaction.commit();


                                    }
                                    else {

                                        String msg_error = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, msg_error, Toast.LENGTH_SHORT).show();

                                    }

                                }  catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {

                                // With no network a long toast appears and the dialog closes; with
                                // a network the Volley error message is shown and the dialog stays
                                // open so the user can retry or cancel.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    mAlertDialog.dismiss();
                                } else {
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Volley calls this when it builds the POST body. The new map
                                // shadows the params field, and position is the one captured when
                                // this row was built.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)) );
                                params.put("vehicleId", array_vehicle_list.get(position).getVehicleID());

                                return params;
                            }

                        };

                        // Queued on the application singleton rather than the appController field,
                        // which is set in getView but not read in this adapter.
                        AppController.getInstance().addToRequestQueue(strReq);


                    }
                });



            }
        });

        // Every row is new and carries its own edit and delete listeners bound to its position.
        return itemView;
    }



}
