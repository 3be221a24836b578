/*
 * Lists transport routes with their vehicle and driver, and offers edit and delete actions on each
 * row built from a ManageRoutePOJO. Editing saves the row's route ID in the EducationERP
 * preferences under edit_manage_RouteID, then swaps the frame to EditTransportRouteFragement.
 * Deleting asks for confirmation in a dialog and POSTs the entity, branch and route IDs to the
 * route delete service. On status 200 it swaps the frame to a new ManageRouteFragement.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Administration.Transport.EditTransportRouteFragement;
import com.brireto.educationerp.Fragement.Administration.Transport.ManageRouteFragement;
import com.brireto.educationerp.POJO.Administration.Transport.ManageRoutePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageRouteAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<ManageRoutePOJO> array_manage_route;
    TextView route_name, vehicle_name, driver_name, error;
    TextView t1, t2, t3;
    FontAwesomeTextview edit_manage_route, delete_manage_route;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;

    /**
     * Holds the caller's list directly. The preferences and the AppController are fetched later,
     * inside getView.
     */
    public ManageRouteAdapter(Context context, ArrayList<ManageRoutePOJO> array_manage_route) {
        this.context = context;
        this.array_manage_route = array_manage_route;
    }

    @Override
    public int getCount() {
        return array_manage_route.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the ManageRoutePOJO. The handlers read records
        // from array_manage_route by position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_manageroute,
                parent, false);

        // Loaded on every getView call. The edit handler writes to it and getParams reads the
        // login IDs from it, so it is already set by the time any row is clicked.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface customFont_awesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController = (AppController) context.getApplicationContext();

        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // t1 to t3 are labels set in the semibold face, while the three value fields below get the
        // regular face.
        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(raleway_semibold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(raleway_semibold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(raleway_semibold);

        route_name = (TextView) view.findViewById(R.id.route_name);
        vehicle_name = (TextView) view.findViewById(R.id.vehicle_name);
        driver_name = (TextView) view.findViewById(R.id.driver_name);

        route_name.setTypeface(raleway_regular);
        vehicle_name.setTypeface(raleway_regular);
        driver_name.setTypeface(raleway_regular);


        edit_manage_route = (FontAwesomeTextview) view.findViewById(R.id.edit_manage_route);
        delete_manage_route = (FontAwesomeTextview) view.findViewById(R.id.delete_manage_route);

        edit_manage_route.setTypeface(customFont_awesome);
        delete_manage_route.setTypeface(customFont_awesome);

        // Values are shown exactly as given. Unlike the fee list, there is no placeholder for an
        // empty route, vehicle or driver.
        route_name.setText(array_manage_route.get(position).getRouteName());
        vehicle_name.setText(array_manage_route.get(position).getVehicleNo());
        driver_name.setText(array_manage_route.get(position).getDriverName());

        edit_manage_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The route ID is handed over through SharedPreferences rather than fragment
                // arguments. commit writes it before returning, so it is stored before the new
                // fragment is created.
                String Get_RouteID = array_manage_route.get(position).getRouteID();
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("edit_manage_RouteID", Get_RouteID);
                editor.commit();
                editor.apply();

                EditTransportRouteFragement editTransportRouteFragement=new EditTransportRouteFragement();
                // Requires context to be an AppCompatActivity. replace swaps the content of
                // R.id.frame without adding a back-stack entry.
                FragmentTransaction ft =((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, editTransportRouteFragement);
                ft.commit();

            }
        });
        delete_manage_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // No precondition guards this: every route can reach the confirmation dialog. The
                // dialog uses the clicked view's root context, and its layout is inflated without
                // a parent.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialog = dialogBuilder.create();
                // Shown immediately. The close icon and the cancel button only dismiss it, while
                // OK sends the delete and keeps the dialog up until a result arrives.
                alertDialog.show();
                ImageView cancel = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel2 = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);

                title.setTypeface(raleway_semibold);
                description.setTypeface(raleway_regular);
                cancel2.setTypeface(raleway_semibold);
                okay_delete.setTypeface(raleway_semibold);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                okay_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        RequestQueue queue;
                        // A new Volley queue is made for each confirmed delete. Its callbacks
                        // arrive on the main thread, so the toasts and the fragment swap below run
                        // on the UI thread.
                        queue = Volley.newRequestQueue(context);
                        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/ManageRouteService.asmx/DeleteRoute",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            // The reply must hold a RouteInformation array whose
                                            // first element carries StatusCode and DisplayMessage,
                                            // with StatusCode matched as the string 200. A
                                            // malformed reply throws into the catch, which only
                                            // prints the trace and leaves the dialog up.
                                            JSONObject jsonObj = new JSONObject(response);
                                            final JSONArray array = jsonObj.getJSONArray("RouteInformation");
                                            String status_code = array.getJSONObject(0).getString("StatusCode");

                                            if(status_code.equals("200")) {
                                                String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                                                alertDialog.dismiss();
                                                Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                                // The adapter's list is left as it was. The
                                                // refreshed route list comes from replacing the
                                                // frame with a new ManageRouteFragement.
                                                notifyDataSetChanged();

                                                ManageRouteFragement searchManageRouteFragement=new ManageRouteFragement();
                                                FragmentTransaction ft =((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                ft.replace(R.id.frame, searchManageRouteFragement);
                                                ft.commit();

                                            }else{
                                                // Any other status shows the server's message and
                                                // keeps the dialog open for another try.
                                                String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }


                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // With no connection, the dialog is dismissed and a fixed
                                        // message is shown. Other failures log and toast the
                                        // Volley message and leave the dialog open; a null message
                                        // is logged as the text null.
                                        if (!Utilities.isNetworkAvailable(context)) {
                                            Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                            alertDialog.dismiss();
                                        } else {
                                            Log.e("error ", String.valueOf(error.getMessage()));
                                            String msg = error.getMessage();
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("routeId", array_manage_route.get(position).getRouteID());


                                return params;
                            }
                        };
                        queue.add(postRequest);


                    }
                });
            }
        });

        return view;

    }
}
