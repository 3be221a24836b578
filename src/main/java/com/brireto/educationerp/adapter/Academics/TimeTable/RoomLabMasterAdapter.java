/*
 * Shows room and lab records as list rows, each with an edit icon and a delete icon. getView
 * inflates a fresh row for every position, fills four value labels and four heading labels, and
 * wires the two icons. Edit stores the row's room master id in the "EducationERP" shared
 * preferences and then swaps the update fragment into R.id.frame. Delete opens a confirmation
 * dialog; on confirm it posts the entity, branch and room ids through the app's Volley queue and
 * rebuilds the list fragment when the server reports status "200". Both paths cast the adapter's
 * context to AppCompatActivity, so it must be one.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.TimeTable.RoomLabMasterFragement;
import com.brireto.educationerp.Fragement.Academics.TimeTable.UpdateRoomLabMasterFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.RoomLabMasterPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomLabMasterAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    /**
     * The list is held by reference and read by getCount, getView and both click handlers, so
     * changes the caller makes show up after notifyDataSetChanged.
     */
    ArrayList<RoomLabMasterPOJO> array_roomlab_master;
    SharedPreferences sharedpreferences;
    /**
     * These fields are reassigned on each getView call, so after a pass they point at the views of
     * the last row built; the click handlers find their record through the captured position, not
     * through these fields.
     */
    TextView room_lab__name, category, seat_capacity, location, t1, t2, t3, t4;
    FontAwesomeTextview edit_roomlab_master, delete_roomlab_master;
    AppController appController;

    public RoomLabMasterAdapter(Context context, ArrayList<RoomLabMasterPOJO> array_roomlab) {
        this.context = context;
        this.array_roomlab_master = array_roomlab;
    }

    @Override
    public int getCount() {
        return array_roomlab_master.size();
    }

    /**
     * Returns the index itself rather than the record, so an item click handler gets the position
     * back and must look the record up in array_roomlab_master.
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
        // convertView is ignored and a new row is inflated on every call, so a row never carries
        // text or listeners left over from another position.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_roomlab_master, parent, false);
        // The typefaces are loaded from assets on each call; semibold styles the headings and the
        // dialog title and buttons, and regular styles the values and the dialog description.
        final Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        room_lab__name = (TextView) convertView.findViewById(R.id.room_lab__name);
        category = (TextView) convertView.findViewById(R.id.category);
        seat_capacity = (TextView) convertView.findViewById(R.id.seat_capacity);
        location = (TextView) convertView.findViewById(R.id.location);

        room_lab__name.setText(array_roomlab_master.get(position).getRoomMAsterName());
        category.setText(array_roomlab_master.get(position).getRoomCategoryName());
        seat_capacity.setText(array_roomlab_master.get(position).getSeatCapacity());
        location.setText(array_roomlab_master.get(position).getLocation());


        room_lab__name.setTypeface(regular);
        category.setTypeface(regular);
        seat_capacity.setTypeface(regular);
        location.setTypeface(regular);

        t1 = (TextView) convertView.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2 = (TextView) convertView.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3 = (TextView) convertView.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        t4 = (TextView) convertView.findViewById(R.id.t4);
        t4.setTypeface(semibold);


        // Both click handlers read and write this preferences file, and the delete request takes
        // the login entity and branch ids from it.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        Typeface icon_fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        edit_roomlab_master = (FontAwesomeTextview) convertView.findViewById(R.id.edit_roomlab_master);
        delete_roomlab_master = (FontAwesomeTextview) convertView.findViewById(R.id.delete_roomlab_master);
        edit_roomlab_master.setTypeface(icon_fontawesome);
        delete_roomlab_master.setTypeface(icon_fontawesome);

        edit_roomlab_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The position is captured when the row is built, so the id read here is whatever
                // record sits at that index when the icon is tapped.
                String masterID = array_roomlab_master.get(position).getRoomMasterId();
                Log.e("masterID", masterID);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("updated_masterRoomID", masterID);
                // commit writes synchronously, so the id is already stored before the update
                // fragment below is created.
                editor.commit();
                editor.apply();

                UpdateRoomLabMasterFragement fragment = new UpdateRoomLabMasterFragement();
                // The cast needs the adapter's context to be an AppCompatActivity; any other
                // context throws ClassCastException on tap.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                // No addToBackStack call is made, so this replacement is not placed on the
                // fragment back stack.
                fragmentTransaction.commit();

            }
        });

        delete_roomlab_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from the tapped view's root context rather than from the
                // adapter's context field.
                final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialog_layout = inflater.inflate(R.layout.delete_item_country, null);

                alertdialogbuilder.setView(dialog_layout);
                final AlertDialog dialog = alertdialogbuilder.create();

                dialog.show();

                ImageView closedialog = (ImageView) dialog_layout.findViewById(R.id.closepopup);
                final Button cancel = (Button) dialog_layout.findViewById(R.id.cancel);
                final Button deleteitem = (Button) dialog_layout.findViewById(R.id.okay_delete_item);

                TextView title_text = (TextView) dialog_layout.findViewById(R.id.title);
                TextView descrp_text = (TextView) dialog_layout.findViewById(R.id.description);

                title_text.setTypeface(semibold);
                descrp_text.setTypeface(regular);
                cancel.setTypeface(semibold);
                deleteitem.setTypeface(semibold);

                closedialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                deleteitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The request captures the position, the open dialog and this adapter;
                        // getParams runs when Volley builds the body, so the id sent comes from
                        // the record at that position at send time.
                        StringRequest request = new StringRequest(Request.Method.POST,
                                "https://erp.example/services/RoomMasterService.asmx/DeleteRoomMasterData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject object1 = new JSONObject(response);
                                            // The reply must be a JSON object holding a
                                            // "RoomMasterInformation" array; only its first
                                            // element is checked, and the status is compared as
                                            // the string "200", not as a number.
                                            JSONArray arr = object1.getJSONArray("RoomMasterInformation");
                                            JSONObject json = arr.getJSONObject(0);
                                            if (json.getString("StatusCode").equals("200")) {

                                                dialog.dismiss();

                                                String msg = json.getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                                // The list here is not edited; instead a new list
                                                // fragment replaces the current one so the screen is
                                                // rebuilt from scratch.
                                                RoomLabMasterAdapter.this.notifyDataSetChanged();
                                                // reload the list screen after deletion
                                                RoomLabMasterFragement fragment = new RoomLabMasterFragement();
                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, fragment);
                                                fragmentTransaction.commit();

                                            } else {
                                                // On any other status the server's message is shown
                                                // and the dialog stays open, so the user can try
                                                // again or cancel.
                                                String msg = json.getString("DisplayMessage");
                                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                                            }
                                        } catch (Exception e) {
                                            // A parse failure, such as a missing key or an empty
                                            // array, is only printed; no toast appears and the
                                            // dialog stays open.
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network and server errors show the Volley error's message, and
                                // the dialog stays open.
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // The ids are stored as ints under keys taken from string
                                // resources; a missing value is sent as "0", and a stored 12 is
                                // sent as "12".
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("roomMasterId", array_roomlab_master.get(position).getRoomMasterId());
                                return params;
                            }
                        };
                        // Volley delivers both callbacks on the main thread, so they may safely
                        // dismiss the dialog and replace fragments.
                        AppController.getInstance().addToRequestQueue(request);
                    }
                });
            }
        });
        return convertView;
    }
}
