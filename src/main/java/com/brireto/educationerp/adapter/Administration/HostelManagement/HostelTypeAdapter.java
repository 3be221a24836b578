/*
 * Renders hostel type records as list rows and lets users edit, toggle the status of, or delete
 * each record through dialogs that post to the hostel type web service. getView builds each row
 * from the POJO at its position and attaches three click handlers. Each handler first checks the
 * role id read from shared preferences and, for delete and status change, the record's
 * ChangeStatusFlag. The edit dialog fills itself with an async PostCallWSTask fetch and keeps the
 * chosen status in AppController, which the save call later reads back. After any successful
 * write, the screen's frame is replaced with a new HostelTypeFragement.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelTypeFragement;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over a caller-supplied list; most fields are shared scratch slots that each getView call
 * overwrites, so they always hold values from the row built most recently.
 */
public class HostelTypeAdapter extends BaseAdapter {
    Context context;
    /**
     * Backing list; every size, text and id lookup goes through it by position.
     */
    ArrayList<HostelTypePOJO> array_hostel_list;
    LayoutInflater inflater;
    /**
     * Overwritten per row; each row's click handlers capture itemView and position rather than
     * relying on these fields.
     */
    TextView hostel_type,hostel_status;
    FontAwesomeTextview edit_hostel_type,delete_hostel_type;
    SharedPreferences sharedpreferences;
    /**
     * Application object that holds the edit dialog's status switch value ("1" or "0") between the
     * switch listener, the fetch response and the save request.
     */
    AppController appController;
    /**
     * Role id as text, reassigned on every getView call and read by the click handlers when they
     * run; it is "0" when no role id is stored.
     */
    String RoleId;
    PostCallWSTask postcalltask;
    /**
     * Request parameters for PostCallWSTask; each edit fetch and each save replaces this map with
     * a new one.
     */
    Map<String, String> params;
    TextView error;

    /**
     * Stores the list reference, so changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    public HostelTypeAdapter(Context context, ArrayList<HostelTypePOJO> array_hostel_list) {
        this.context=context;
        this.array_hostel_list=array_hostel_list;
    }


    @Override
    public int getCount() {
        // One row per list element; an empty list yields an empty view.
        return array_hostel_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the HostelTypePOJO, so callers must index
        // array_hostel_list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable once the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored; itemView is final so the
        // dialogs can take their context from its root view.
        final View itemView=inflater.inflate(R.layout.list_hostel_type,parent,false);

        // Same preference file the login values are read from; missing int keys fall back to 0
        // below.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The icon font makes edit_hostel_type and delete_hostel_type draw as glyphs; the Raleway
        // faces are also captured by the delete dialog.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        Typeface semibold_face = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular_face = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        hostel_type=itemView.findViewById(R.id.hostel_type);
        hostel_status=itemView.findViewById(R.id.hostel_status);

        hostel_type.setTypeface(regular_face);
        hostel_status.setTypeface(regular_face);

        edit_hostel_type=itemView.findViewById(R.id.edit_hostel_type);
        delete_hostel_type=itemView.findViewById(R.id.delete_hostel_type);
        // getInt default 0 becomes the string "0", so a missing role id never matches 15001 and
        // leaves the controls fully enabled.
        RoleId = String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0));


        edit_hostel_type.setTypeface(font);
        delete_hostel_type.setTypeface(font);

        hostel_type.setText(array_hostel_list.get(position).getHostelTypeName());
        hostel_status.setText(array_hostel_list.get(position).getHostelStatusName());
        // Exact, case-sensitive text match: "Active" turns green and "InActive" turns red; any
        // other status text keeps the layout's background.
        if (hostel_status.getText().equals("Active")) {
            hostel_status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        if (hostel_status.getText().equals("InActive")) {
            hostel_status.setBackgroundColor(Color.RED);
        }
        // For role id 15001 the icons are only dimmed to half opacity; they stay clickable, and
        // the handlers below show a refusal toast instead.
        if(RoleId.equals("15001")){
            edit_hostel_type.setAlpha(0.5f);
            delete_hostel_type.setAlpha(0.5f);
        }
        else {
            edit_hostel_type.setAlpha(1f);
            delete_hostel_type.setAlpha(1f);
        }

        edit_hostel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Role is checked again at click time, using the RoleId field's value at that
                // moment.
                if(RoleId.equals("15001")){
                    Toast.makeText(context, "You have no Authority to Edit This Data", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The builder uses the root view's context rather than the adapter's context.
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialogView = inflater.inflate(R.layout.update_hostel_type, null);
                    dialogBuilder.setView(dialogView);
                    final AlertDialog edit_country = dialogBuilder.create();
                    edit_country.show();

                    // The close icon only dismisses; no request is sent and nothing is saved.
                    ImageView close_popup_edit_country = dialogView.findViewById(R.id.close);

                    close_popup_edit_country.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edit_country.dismiss();

                        }
                    });

                    final TextView error = (TextView) dialogView.findViewById(R.id.error);
                    final EditText name_hostel_type = dialogView.findViewById(R.id.name_hostel_type);
                    final Switch Switch_hostel = dialogView.findViewById(R.id.Switch_hostel);
                    LinearLayout update_popup_hostelType = dialogView.findViewById(R.id.update_popup_hostelType);
                    // Mirrors every switch change into AppController as "1" (on) or "0" (off); the
                    // save handler reads that value, not the switch itself.
                    Switch_hostel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                    {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean value)
                        {
                            if (value) {
                                appController.setHostelTypeEditSwitch("1");
                            }else{
                                appController.setHostelTypeEditSwitch("0");
                            }
                        }
                    });

                    // Fetch parameters for the record being edited; entityId and branchId become
                    // "0" if those login values are absent.
                    params = new HashMap();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                    params.put("hosteltypeId", array_hostel_list.get(position).getHostelTypeID());

                    // The dialog is already showing while this fetch runs, so the name field and
                    // switch stay at their layout defaults until the response arrives.
                    postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {

                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            JSONObject json;
                            JSONArray jsonArray;
                            try {
                                 json = new JSONObject(jsonFromNet);
                                 // The response is expected as an object with a
                                 // HostelTypeInformation array: element 0 carries StatusCode and
                                 // DisplayMessage, element 1 the record.
                                 jsonArray = json.getJSONArray("HostelTypeInformation");


                                String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                                if (StatusCode.equals("200")) {
                                    // Record fields are read from element 1 only when the status
                                    // code is exactly "200".
                                    String hosteltypeId = jsonArray.getJSONObject(1).getString("HOSTELTYPEID");
                                    String hosteltypeName = jsonArray.getJSONObject(1).getString("HOSTELTYPENAME");
                                    String hostelstatus = jsonArray.getJSONObject(1).getString("HOSTELSTATUS");
                                    String changestatusflag = jsonArray.getJSONObject(1).getString("ChangeStatusFlag");

                                    // With "Disable" the switch is locked but still shows the
                                    // stored status; with "Enable" it stays editable; any other
                                    // flag value leaves the switch and the stored status
                                    // untouched.
                                    if(changestatusflag.equals("Disable")){
                                        Switch_hostel.setEnabled(false);
                                    // Calling setChecked fires the listener above, which writes
                                    // the same "0" or "1"; the explicit set right after repeats
                                    // that value.
                                    if(hostelstatus.equals("false")){
                                        ((Switch) dialogView.findViewById(R.id.Switch_hostel)).setChecked(false);
                                        appController.setHostelTypeEditSwitch("0");
                                    }
                                        else if(hostelstatus.equals("true")){
                                        ((Switch) dialogView.findViewById(R.id.Switch_hostel)).setChecked(true);
                                        appController.setHostelTypeEditSwitch("1");
                                    }
                                    }
                                    else if(changestatusflag.equals("Enable")){
                                        if(hostelstatus.equals("false")){
                                            ((Switch) dialogView.findViewById(R.id.Switch_hostel)).setChecked(false);
                                            appController.setHostelTypeEditSwitch("0");
                                        }
                                        else if(hostelstatus.equals("true")){
                                            ((Switch) dialogView.findViewById(R.id.Switch_hostel)).setChecked(true);
                                            appController.setHostelTypeEditSwitch("1");
                                        }
                                    }

                                    // Filled last, after the switch handling, so the user edits
                                    // the name held on the server rather than the row text.
                                    name_hostel_type.setText(hosteltypeName);
                                }
                                else {
                                    // For any code other than "200", element 0's DisplayMessage is
                                    // toasted and the dialog stays open with empty fields.
                                    String displaymsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, displaymsg, Toast.LENGTH_SHORT).show();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Starts the fetch; the save button below is wired at once, without waiting
                    // for the response.
                    postcalltask.execute("https://erp-host.example/services/ManageHostelTypeService.asmx/GetHostelTypeById");

                    update_popup_hostelType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only an exactly empty name is refused; a name of spaces passes and
                            // is sent as typed.
                            if (name_hostel_type.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Hostel Type Name is Required");
                            } else {
                                error.setVisibility(View.GONE);
                                // A fresh map replaces the fetch parameters; hostelTypeId here is
                                // spelled differently from the fetch call's hosteltypeId key.
                                params = new HashMap();
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("hostelTypeId",array_hostel_list.get(position).getHostelTypeID());
                                params.put("hostelType",name_hostel_type.getText().toString());
                                // Status comes from AppController, i.e. the last value written by
                                // either the switch listener or the fetch response; for example,
                                // toggling the switch off after a "true" fetch sends "0".
                                params.put("status",appController.getHostelTypeEditSwitch());
                                params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));
                                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        JSONObject json;
                                        JSONArray jsonArray;
                                        try {
                                            json = new JSONObject(jsonFromNet);
                                            jsonArray = json.getJSONArray("HostelTypeInformation");
                                            String StatusCode=jsonArray.getJSONObject(0).getString("StatusCode");
                                            // On "200" the dialog closes, the server message is
                                            // shown, and the frame is rebuilt so the list comes
                                            // from a new fragment.
                                            if(StatusCode.equals("200")){
                                                edit_country.dismiss();
                                                String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                                HostelTypeFragement hostel_type=new HostelTypeFragement();
                                                // The cast requires the adapter's context to be an
                                                // AppCompatActivity; another context type would
                                                // throw here, and the catch below would only print
                                                // the exception.
                                                FragmentTransaction transaction=((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame,hostel_type);
                                                transaction.commit();
                                            }
                                            else {
                                                String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                postcalltask.execute("https://erp-host.example/services/ManageHostelTypeService.asmx/InsertUpdateHostelType");
                            }
                        }
                    });
                }
            }
        });

        hostel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status changes are refused for role id 15001 before the record's own flag is
                // consulted.
                if(RoleId.equals("15001")){
                    Toast.makeText(context, "You have no Authority to Change Status", Toast.LENGTH_SHORT).show();
                }
                else  if(array_hostel_list.get(position).getChangeStatusFlag().equals("Enable")){
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialogView = inflater.inflate(R.layout.status_change_exammaster, null);
                    dialogBuilder.setView(dialogView);
                    final AlertDialog change_status_item = dialogBuilder.create();
                    change_status_item.show();
                    ImageView close_change_status_item = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancel_change_status = (Button) dialogView.findViewById(R.id.cancel);
                    Button okay_change_status = (Button) dialogView.findViewById(R.id.okay_change_status);
                    close_change_status_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Close and cancel both dismiss without sending a request.
                            change_status_item.dismiss();
                        }
                    });
                    cancel_change_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            change_status_item.dismiss();
                        }
                    });
                    okay_change_status.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Volley POST queued on the app-wide queue; the response is handled on
                            // the main thread, so the toasts and the fragment change can run
                            // directly.
                            StringRequest strRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/ManageHostelTypeService.asmx/ChangeStatusHostelType",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            JSONObject json = null;
                                            JSONArray jsonArray = null;
                                            try {
                                                json = new JSONObject(response);
                                                jsonArray = json.getJSONArray("HostelTypeInformation");
                                                String StatusCode=jsonArray.getJSONObject(0).getString("StatusCode");
                                                if(StatusCode.equals("200")){
                                                    change_status_item.dismiss();
                                                    String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                                    // Redraws the rows from the unchanged list right
                                                    // before the fragment is replaced anyway.
                                                    notifyDataSetChanged();
                                                    HostelTypeFragement hostel_type=new HostelTypeFragement();
                                                    FragmentTransaction transaction=((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame,hostel_type);
                                                    transaction.commit();
                                                }
                                                else {
                                                    String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();

                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // Network and HTTP errors only show the Volley message; the
                                    // dialog stays open.
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("hosteltypeId", array_hostel_list.get(position).getHostelTypeID());
                                    // The new status is the inverse of the stored one: a record
                                    // with status "false" sends stutus "1", one with "true" sends
                                    // "0", and any other value sends no stutus key at all.
                                    if(array_hostel_list.get(position).getHostelStatus().equals("false")){
                                        params.put("stutus", "1");
                                    }
                                    else if(array_hostel_list.get(position).getHostelStatus().equals("true")){
                                        params.put("stutus", "0");
                                    }

                                    return params;
                                }
                            };
                            // Uses the AppController singleton rather than the appController
                            // field; both should be the same application object.
                            AppController.getInstance().addToRequestQueue(strRequest);
                        }
                    });
                }
                else if(array_hostel_list.get(position).getChangeStatusFlag().equals("Disable")){
                    Toast.makeText(context, "You can not Change status of this Record", Toast.LENGTH_SHORT).show();
                }
            }
        });


        delete_hostel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion follows the same gates as the status change: role id first, then
                // ChangeStatusFlag "Enable".
                if(RoleId.equals("15001")){
                    Toast.makeText(context, "You have no Authority to Delete This Data", Toast.LENGTH_SHORT).show();
                }
                else if(array_hostel_list.get(position).getChangeStatusFlag().equals("Enable")){
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);
                    final AlertDialog delete_item = dialogBuilder.create();
                    delete_item.show();
                    ImageView close_delete_item = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancel_delete_item = (Button) dialogView.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title=(TextView)dialogView.findViewById(R.id.title);
                    TextView description=(TextView)dialogView.findViewById(R.id.description);


                    // The Raleway faces loaded in getView are reused here so the dialog matches
                    // the row fonts.
                    title.setTypeface(semibold_face);
                    description.setTypeface(regular_face);
                    cancel_delete_item.setTypeface(semibold_face);
                    okay_delete_item.setTypeface(semibold_face);

                    close_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete_item.dismiss();
                        }
                    });
                    cancel_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete_item.dismiss();
                        }
                    });
                    okay_delete_item.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // On success the dialog closes, the message is shown and the frame is
                            // rebuilt; on any other status code the dialog stays open with the
                            // server's message.
                            StringRequest strRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/ManageHostelTypeService.asmx/DeleteHostelType",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            JSONObject json = null;
                                            JSONArray jsonArray = null;
                                            try {
                                                json = new JSONObject(response);
                                                jsonArray = json.getJSONArray("HostelTypeInformation");
                                                String StatusCode=jsonArray.getJSONObject(0).getString("StatusCode");
                                                if(StatusCode.equals("200")){
                                                    delete_item.dismiss();
                                                    String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                                    notifyDataSetChanged();
                                                    HostelTypeFragement hostel_type=new HostelTypeFragement();
                                                    FragmentTransaction transaction=((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame,hostel_type);
                                                    transaction.commit();
                                                }
                                                else {
                                                    String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();

                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    // Only the scope ids and the record id are sent; nothing else
                                    // identifies what is deleted.
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("hosteltypeId", array_hostel_list.get(position).getHostelTypeID());

                                    return params;
                                }
                            };
                            AppController.getInstance().addToRequestQueue(strRequest);
                        }
                    });
                }
                else if(array_hostel_list.get(position).getChangeStatusFlag().equals("Disable")){
                    Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The returned row carries its own listeners, bound to this position.
        return itemView;
    }
}
