/*
 * Draws one list row per hostel room, showing its fields, and offers edit, status-change and
 * delete actions on each row. getView builds a fresh row on every call and fills it from the room
 * at that position. It wires click listeners that first check the logged-in role id read from
 * SharedPreferences; role id 15001 only gets a refusal toast. Edit hands the room id and status
 * flag to the shared AppController and swaps in EditRoomDetailFragement. Status change and delete
 * ask for confirmation, post a Volley form request with entity, branch and room ids, and on a
 * "200" reply swap in a new RoomDetailsFragement.
 */
package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import com.brireto.educationerp.Fragement.Administration.HostelManagement.EditRoomDetailFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.RoomDetailsFragement;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelRoomMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter over a caller-supplied room list; it keeps no per-row state of its own beyond what
 * getView captures in its listeners.
 */
public class HostelRoomMainAdapter extends BaseAdapter {

    /**
     * Must be an AppCompatActivity, because the click handlers cast it to reach the support
     * fragment manager; any other Context throws ClassCastException on a successful click.
     */
    Context context;
    /**
     * The list passed in by the caller, stored as the same reference; listeners read it by
     * position when they fire, not when the row was drawn.
     */
    ArrayList<HostelRoomMainPOJO> array_hostel_room;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    /**
     * Reassigned on each getView call, so these fields always point at the views of the most
     * recently built row.
     */
    TextView hostel_name, room_name, room_alias, location, capacity, hostel_status,block_name;
    /**
     * Label views of the row; they only receive the semibold font and no text from this adapter.
     */
    TextView t1, t2, t3, t4, t5, t6, t7;
    PostCallWSTask postcalltask;
    TextView error;
    Map<String, String> params;
    FontAwesomeTextview edit_room_detail, delete_room_detail;
    /**
     * The application object cast to AppController; used to pass the selected room to the edit
     * screen.
     */
    AppController appController;
    /**
     * Role id as text, "0" when the preference is missing; compared with equals in every click
     * handler.
     */
    String RoleId;
    /**
     * Only stores the two references; all inflation and preference reads happen in getView.
     */
    public HostelRoomMainAdapter(Context context, ArrayList<HostelRoomMainPOJO> array_hostel_room) {
        this.context = context;
        this.array_hostel_room = array_hostel_room;
    }

    @Override
    public int getCount() {
        // Row count follows the list size, so rows added to or removed from the list appear after
        // notifyDataSetChanged.
        return array_hostel_room.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a room's id changes if rows before it are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row and reloads the typefaces from
        // assets.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the ListView attaches the returned row itself; the parent
        // only supplies layout params.
        final View v = inflater.inflate(R.layout.list_hostel_room, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        appController=(AppController)context.getApplicationContext();
        // getInt falls back to 0, so a missing key gives RoleId "0", which passes the 15001 checks
        // below.
        RoleId=String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0));

        // Semibold is used for labels and dialog buttons, regular for the room values and dialog
        // description.
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        hostel_name = (TextView) v.findViewById(R.id.hostel_name);
        block_name = (TextView) v.findViewById(R.id.block_name);
        room_name = (TextView) v.findViewById(R.id.room_name);
        room_alias = (TextView) v.findViewById(R.id.room_alias);
        location = (TextView) v.findViewById(R.id.location);
        capacity = (TextView) v.findViewById(R.id.capacity);
        hostel_status = (TextView) v.findViewById(R.id.hostel_status);

        hostel_name.setTypeface(regular);
        block_name.setTypeface(regular);
        room_name.setTypeface(regular);
        room_alias.setTypeface(regular);
        location.setTypeface(regular);
        capacity.setTypeface(regular);
        hostel_status.setTypeface(regular);

        t1 = (TextView) v.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2 = (TextView) v.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3 = (TextView) v.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        t4 = (TextView) v.findViewById(R.id.t4);
        t4.setTypeface(semibold);
        t5 = (TextView) v.findViewById(R.id.t5);
        t5.setTypeface(semibold);
        t6 = (TextView) v.findViewById(R.id.t6);
        t6.setTypeface(semibold);
        t7 = (TextView) v.findViewById(R.id.t7);
        t7.setTypeface(semibold);

        edit_room_detail=(FontAwesomeTextview)v.findViewById(R.id.edit_room_detail);
        delete_room_detail=(FontAwesomeTextview)v.findViewById(R.id.delete_room_detail);
        edit_room_detail.setTypeface(font);
        delete_room_detail.setTypeface(font);

        // Each value view takes the matching getter of the room at this position; getBloackName is
        // used as named.
        hostel_name.setText(array_hostel_room.get(position).getHostelName());
        block_name.setText(array_hostel_room.get(position).getBloackName());
        room_name.setText(array_hostel_room.get(position).getRoomName());
        room_alias.setText(array_hostel_room.get(position).getRoomAlias());
        location.setText(array_hostel_room.get(position).getLocation());
        capacity.setText(array_hostel_room.get(position).getCapacity());
        hostel_status.setText(array_hostel_room.get(position).getHostelStatus());


        // Case-sensitive match on "Active" gets the fixed hex colour; every other text, such as
        // "InActive", gets red.
        if (array_hostel_room.get(position).getHostelStatus().equals("Active")) {
            hostel_status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else {
            hostel_status.setBackgroundColor(Color.RED);
        }

        // The dimming is only visual: the listeners are still set, and each one repeats the role
        // check before acting.
        if(RoleId.equals("15001")){
            edit_room_detail.setAlpha(0.5f);
            delete_room_detail.setAlpha(0.5f);
        }
        else{
            edit_room_detail.setAlpha(1f);
            delete_room_detail.setAlpha(1f);
        }

        edit_room_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RoleId is read when the click happens, from the field last set by getView.
                if(RoleId.equals("15001")){
                    Toast.makeText(context,"You have no Authority to Edit this Record",Toast.LENGTH_SHORT).show();
                }
                else{
                    // The room is handed over through AppController because the edit fragment is
                    // created with no arguments bundle.
                    appController.setSelected_RoomID(array_hostel_room.get(position).getHostelRoomId());
                    appController.setHostelRoomStatusFlag(array_hostel_room.get(position).getStatusFlag());
                    EditRoomDetailFragement fragement=new EditRoomDetailFragement();
                    // Replaces whatever is in R.id.frame; the transaction is not added to the back
                    // stack.
                    FragmentTransaction fragmentTransaction =((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragement);
                    fragmentTransaction.commit();
                }
            }
        });

        hostel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RoleId.equals("15001")){
                    Toast.makeText(context,"You have no Authority to change this status",Toast.LENGTH_SHORT).show();
                }
                else{
                    // A status flag of exactly "Disable" locks the status; any other flag value
                    // goes on to the confirmation dialog.
                    if(array_hostel_room.get(position).getStatusFlag().equals("Disable")){
                        Toast.makeText(context,"You can not Change Status Of this Record",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // The dialog is built on the root view's context so it attaches to the
                        // hosting window.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                        //this is the layout file made for showing the popup from this file we are fetching the layout
                        LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with a null parent because AlertDialog hosts the view itself
                        // via setView.
                        View dialogView = inflater.inflate(R.layout.status_change_exammaster, null);
                        dialogBuilder.setView(dialogView);

                        final AlertDialog alertDialog = dialogBuilder.create();

                        // The close, cancel and okay views are looked up on dialogView, which
                        // exists before show, so lookup order does not matter.
                        alertDialog.show();

                        ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                        final Button cancelbutton = (Button) dialogView.findViewById(R.id.cancel);
                        Button okaybutton = (Button) dialogView.findViewById(R.id.okay_change_status);

                        // Close and cancel only dismiss; no request is sent and the row is
                        // unchanged.
                        closepopup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        cancelbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });

                        okaybutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts to the StatusChangeRoomDetail service; Volley delivers
                                // both listeners on the main thread, so toasts and fragment
                                // changes are allowed here.
                                StringRequest request = new StringRequest(Request.Method.POST, "https://erp-services.example/services/ManageHostelRoomService.asmx/StatusChangeRoomDetail", new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String responce) {
                                        try {
                                            JSONObject jsonObject=new JSONObject(responce);
                                            // The reply must be an object holding a
                                            // "HostelRoomInformation" array; only its first
                                            // element's StatusCode and DisplayMessage are read,
                                            // and StatusCode is compared as the string "200".
                                            JSONArray array=jsonObject.getJSONArray("HostelRoomInformation");
                                            if(array.getJSONObject(0).getString("StatusCode").equals("200")){
                                                alertDialog.dismiss();
                                                Toast.makeText(context,array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                // Redraws rows from the current list, then replaces
                                                // the frame with a new RoomDetailsFragement.
                                                notifyDataSetChanged();
                                                RoomDetailsFragement rdf=new RoomDetailsFragement();
                                                FragmentTransaction fragmentTransaction =((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, rdf);
                                                fragmentTransaction.commit();
                                            }
                                            else{
                                                // On any non-"200" code the server's message is
                                                // shown and the dialog stays open for another try.
                                                String msg=array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Network and HTTP failures only show Volley's error
                                        // message; the dialog stays open.
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                ) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String,String> map=new HashMap<String, String>();
                                        map.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                        map.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                        map.put("hostelroomId",array_hostel_room.get(position).getHostelRoomId());
                                        // Toggles the displayed status: "Active" sends "inactive",
                                        // "InActive" sends "active"; any other text adds no status
                                        // field.
                                        if(array_hostel_room.get(position).getHostelStatus().equals("Active")) {
                                            map.put("status", "inactive");
                                        }
                                        else if(array_hostel_room.get(position).getHostelStatus().equals("InActive")){
                                            map.put("status", "active");

                                        }
                                        return map;
                                    }
                                };
                                // Queued on the application-wide request queue; the dialog stays
                                // open until the reply arrives.
                                AppController.getInstance().addToRequestQueue(request);
                            }
                        });
                    }
                }
            }
        });

        // Same confirm-then-post flow as the status change, but with no status-flag check, and the
        // request carries only the three ids.
        delete_room_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RoleId.equals("15001")){
                    Toast.makeText(context,"You have no Authority to Delete this record",Toast.LENGTH_SHORT).show();
                }
                else{
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                    //this is the layout file made for showing the popup from this file we are fetching the layout
                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Uses the delete_item_country confirmation layout; its title, description and
                    // buttons get the fonts loaded in getView.
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);

                    final AlertDialog alertDialog = dialogBuilder.create();

                    alertDialog.show();

                    ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                    final Button cancelbutton = (Button) dialogView.findViewById(R.id.cancel);
                    // Only this button sends the request; close and cancel below merely dismiss.
                    Button okaybutton = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView text1 = (TextView) dialogView.findViewById(R.id.title);
                    // semibold and regular are the typefaces loaded earlier in this getView call,
                    // captured by the listener.
                    text1.setTypeface(semibold);
                    TextView text2 = (TextView) dialogView.findViewById(R.id.description);
                    text2.setTypeface(regular);
                    cancelbutton.setTypeface(semibold);
                    okaybutton.setTypeface(semibold);

                    closepopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    cancelbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    okaybutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts to the DeleteRoomDetail service; the reply is handled exactly
                            // like the status-change reply.
                            StringRequest request = new StringRequest(Request.Method.POST, "https://erp-services.example/services/ManageHostelRoomService.asmx/DeleteRoomDetail", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String responce) {
                                    try {
                                        JSONObject jsonObject=new JSONObject(responce);
                                        JSONArray array=jsonObject.getJSONArray("HostelRoomInformation");
                                        // Success needs the first array element's StatusCode to
                                        // equal the string "200".
                                        if(array.getJSONObject(0).getString("StatusCode").equals("200")){
                                            alertDialog.dismiss();
                                            Toast.makeText(context,array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                            // The local list still holds the room here; the new
                                            // RoomDetailsFragement that replaces the frame is what
                                            // follows the delete.
                                            notifyDataSetChanged();
                                            RoomDetailsFragement rdf=new RoomDetailsFragement();
                                            FragmentTransaction fragmentTransaction =((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, rdf);
                                            fragmentTransaction.commit();
                                        }
                                        else{
                                            String msg=array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Shows Volley's message for network or HTTP failures and
                                    // keeps the dialog open.
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String,String> map=new HashMap<String, String>();
                                    map.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    map.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                    map.put("hostelroomId",array_hostel_room.get(position).getHostelRoomId());
                                    return map;
                                }
                            };
                            // Added to the shared queue; nothing on the row changes until the
                            // reply handler runs.
                            AppController.getInstance().addToRequestQueue(request);
                        }
                    });
                }
            }
        });

        // Returns the newly inflated row with all listeners bound to this position.
        return v;
    }

}
