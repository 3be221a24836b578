/*
 * Backs a list of hostel blocks in which each row shows one block's name, hostel, floor count,
 * room count and a coloured status label, with edit, status-toggle and delete actions. getView
 * builds every row and wires its listeners. Edit stores the chosen block on the shared
 * AppController and swaps in EditHostelBlockFragement. Status change and delete each open a
 * confirm dialog that posts a Volley form request and, when the reply's StatusCode is "200",
 * replaces the frame with a new HostelBlockFragement. A role id read from the "EducationERP"
 * shared preferences decides whether any action is allowed.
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
import com.brireto.educationerp.Fragement.Administration.HostelManagement.EditHostelBlockFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelBlockFragement;
import com.brireto.educationerp.POJO.Administration.Accounts.HostleBloackMainPOJO;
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
 * Adapter over a list the caller owns. The constructor stores the reference, not a copy, so
 * changes the caller makes to the list appear after notifyDataSetChanged.
 */
public class HostelBlockMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater = null;
    /**
     * These widget fields, and t1 to t5, are reassigned on every getView call, so between calls
     * they refer to the views of the most recently built row. The click handlers below read row
     * data through position, not through these fields.
     */
    TextView block_name, hostel_name, no_floor,room_floor,hostel_status,error;
    TextView t1,t2,t3,t4,t5;
    FontAwesomeTextview  edit_hostel_block, delete_hostel_block;
    SharedPreferences sharedpreferences;
    /**
     * Set on every getView call from the same preference key, so every row sees the same value.
     * The click handlers read this field when they fire, not when they were created.
     */
    String RoleId;
    AppController appController;
    Map<String, String> params;
    PostCallWSTask postcalltask;
    ArrayList<HostleBloackMainPOJO> array_hostel_block;
    Button hostel_detail_status;
    /**
     * The context must be an AppCompatActivity, because the success paths cast it to get a
     * fragment manager. Its application context must be an AppController. Passing a plain
     * application context would make those casts throw.
     */
    public HostelBlockMainAdapter(Context applicationContext, ArrayList<HostleBloackMainPOJO> array_hostel_block) {
        this.context = applicationContext;
        this.array_hostel_block = array_hostel_block;

    }

    @Override
    public int getCount() {

        // The list must be non-null. An empty list yields zero rows, and getView is then never
        // called.
        return array_hostel_block.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the POJO. Row data is always read straight
        // from array_hostel_block.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Always inflates a fresh row and ignores the recycled view passed in. It styles the labels,
     * fills them from the POJO at this position, and attaches edit, status and delete handlers
     * that capture this position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A final copy of position. The status and delete handlers read the list through pos,
        // while edit and the status request parameters use position; both hold the same index.
        final int pos = position;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because ListView itself adds the returned view to parent.
        view = inflater.inflate(R.layout.list_hostel_block, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // All three typefaces are loaded from assets again on each row build. They are final
        // locals so the delete dialog handler can reuse the two Raleway faces.
        final Typeface fontawesome = Typeface.createFromAsset(
                context.getAssets(),
                "fonts/fontawesome-webfont.ttf");
        // Cast to AppController, which carries the selected block id and status flag to the edit
        // screen.
        appController = (AppController) context.getApplicationContext();
        final Typeface typeface_sb = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_r = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        // t1 to t5 are the fixed caption labels of the row; only their font is set here, not their
        // text.
        t1=(TextView)view.findViewById(R.id.t1);
        t1.setTypeface(typeface_sb);
        t2=(TextView)view.findViewById(R.id.t2);
        t2.setTypeface(typeface_sb);
        t3=(TextView)view.findViewById(R.id.t3);
        t3.setTypeface(typeface_sb);
        t4=(TextView)view.findViewById(R.id.t4);
        t4.setTypeface(typeface_sb);
        t5=(TextView)view.findViewById(R.id.t5);
        t5.setTypeface(typeface_sb);
        block_name = (TextView) view.findViewById(R.id.block_name);
        hostel_name = (TextView) view.findViewById(R.id.hostel_name);
        no_floor = (TextView) view.findViewById(R.id.no_floor);
        room_floor=(TextView)view.findViewById(R.id.room_floor);
        hostel_status=(TextView)view.findViewById(R.id.hostel_status);

        block_name.setTypeface(typeface_r);
        hostel_name.setTypeface(typeface_r);
        no_floor.setTypeface(typeface_r);
        room_floor.setTypeface(typeface_r);
        hostel_status.setTypeface(typeface_r);


        edit_hostel_block = (FontAwesomeTextview) view.findViewById(R.id.edit_hostel_block);
        delete_hostel_block = (FontAwesomeTextview) view.findViewById(R.id.delete_hostel_block);
        edit_hostel_block.setTypeface(fontawesome);
        delete_hostel_block.setTypeface(fontawesome);
        // Each getter's value is shown as is, so the counts reach the labels as text.
        block_name.setText(array_hostel_block.get(position).getBlockName());
        hostel_name.setText(array_hostel_block.get(position).getHostelName());
        no_floor.setText(array_hostel_block.get(position).getNoOFFloor());
        room_floor.setText(array_hostel_block.get(position).getNoOfRoom());
        hostel_status.setText(array_hostel_block.get(position).getHostelStatus());
        // The comparison is exact and case-sensitive. "Active" gets the green background #5cb85c;
        // any other value, including "active" or "InActive", gets red. A null status would throw
        // here.
        if(array_hostel_block.get(position).getHostelStatus().equals("Active")){
            hostel_status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }else{
            hostel_status.setBackgroundColor(Color.RED);
        }
        // getInt falls back to 0 when no role is stored. That gives "0", which is not 15001, so
        // the actions stay fully enabled.
        RoleId=String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0));
        // A role id of 15001 only dims the action icons to half opacity. The clicks still fire,
        // and each handler checks the same value again to refuse the action with a toast.
        if(RoleId.equals("15001")) {
            edit_hostel_block.setAlpha(0.5f);
            delete_hostel_block.setAlpha(0.5f);
        }else{
            edit_hostel_block.setAlpha(1f);
            delete_hostel_block.setAlpha(1f);
        }
        edit_hostel_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the RoleId field at click time, so the value from the latest getView call
                // decides.
                if(RoleId.equals("15001"))
                {
                    Toast.makeText(context, "You have no Authority to Edit this Record", Toast.LENGTH_SHORT).show();
                }else {
                    // The block id and its status flag are put on the shared AppController before
                    // the transaction. This is the only way the code hands the selection to the
                    // new fragment.
                    appController.setSelectedHostelBlockId(array_hostel_block.get(position).getHostelBlockId());
                    appController.setStatusChangeFlag(array_hostel_block.get(position).getStatusChangeFlag());
                    EditHostelBlockFragement fragment = new EditHostelBlockFragement();
                    AppCompatActivity activity = (AppCompatActivity) context;
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    // replace removes whatever fragment is in R.id.frame. No back-stack entry is
                    // added, so Back does not return to the list.
                    ft.replace(R.id.frame, fragment);
                    ft.commit();
                }
            }
        });
        hostel_status.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(final View view) {
                                                 if(RoleId.equals("15001")){
                                                     Toast.makeText(context, "You have no Authority to Change Status", Toast.LENGTH_SHORT).show();
                                                 }else {
                                                     // A flag of exactly "Disable" blocks the toggle. Any
                                                     // other value, such as "Enable", opens the confirm
                                                     // dialog.
                                                     if (array_hostel_block.get(pos).getStatusChangeFlag().equals("Disable")) {
                                                         Toast.makeText(context, "You can not change status of this record", Toast.LENGTH_SHORT).show();
                                                     }
                                                     else {
                                                         // Built from the root view's context, which is the
                                                         // hosting activity, because a dialog needs a window
                                                         // token.
                                                         AlertDialog.Builder dialogBuilder =
                                                                 new AlertDialog.Builder(view.getRootView().getContext());
                                                         LayoutInflater inflater =
                                                                 (LayoutInflater) view.getRootView().getContext()
                                                                         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                         View dialogView =
                                                                 inflater.inflate(R.layout.status_change_exammaster, null);
                                                         dialogBuilder.setView(dialogView);
                                                         // The close icon and the cancel button both only
                                                         // dismiss. okay_change_status is the only path that
                                                         // sends a request.
                                                         final ImageView dialogButton_first =
                                                                 (ImageView) dialogView.findViewById(R.id.closepopup);
                                                         final Button dialogButton =
                                                                 (Button) dialogView.findViewById(R.id.cancel);
                                                         final Button dialogButton_second =
                                                                 (Button) dialogView.findViewById(R.id.okay_change_status);
                                                         final AlertDialog alertDialog =
                                                                 dialogBuilder.create();
                                                         // Shown before the listeners are set. This is
                                                         // harmless, because the listeners are attached
                                                         // within the same UI-thread callback, before any
                                                         // touch can be handled.
                                                         alertDialog.show();
                                                         dialogButton_first.setOnClickListener(new android.view.View.OnClickListener() {
                                                             @Override
                                                             public void onClick(View v) {
                                                                 alertDialog.dismiss();
                                                             }
                                                         });
                                                         dialogButton.setOnClickListener(new android.view.View.OnClickListener() {
                                                             @Override
                                                             public void onClick(View v) {
                                                                 alertDialog.dismiss();
                                                             }
                                                         });
                                                         dialogButton_second.setOnClickListener(new android.view.View.OnClickListener() {
                                                                                                    @Override
                                                                                                    public void onClick(View v) {
                                                                                                        // Volley delivers both callbacks on the main thread,
                                                                                                        // so they may dismiss the dialog, show toasts and
                                                                                                        // commit fragments directly.
                                                                                                        StringRequest jsonReq = new StringRequest(Request.Method.POST, "https://school.example/services/ManageHostelBlockService.asmx/StatusChangeHostelBlock",
                                                                                                                new com.android.volley.Response.Listener<String>() {
                                                                                                                    @Override
                                                                                                                    public void onResponse(String response) {
                                                                                                                        try {
                                                                                                                            // The reply must be a JSON object holding an array
                                                                                                                            // "HostelBlockInformation". Only element 0 is read.
                                                                                                                            JSONObject jObj = new JSONObject(response);
                                                                                                                            JSONArray hostelBlockInformation = jObj.getJSONArray("HostelBlockInformation");
                                                                                                                            // StatusCode is compared as the string "200". A
                                                                                                                            // numeric JSON value would not match, and the code
                                                                                                                            // would fall through to the else branch.
                                                                                                                            if (hostelBlockInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                                                                                                alertDialog.dismiss();
                                                                                                                                Toast.makeText(context, hostelBlockInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                                                                                                // notifyDataSetChanged redraws from the unchanged
                                                                                                                                // list, and the fragment replacement right after it
                                                                                                                                // rebuilds the screen anyway.
                                                                                                                                notifyDataSetChanged();
                                                                                                                                HostelBlockFragement fragment = new HostelBlockFragement();
                                                                                                                                AppCompatActivity activity = (AppCompatActivity) context;
                                                                                                                                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                                                                                                                ft.replace(R.id.frame, fragment);
                                                                                                                                ft.commit();
                                                                                                                            } else {
                                                                                                                                // On a non-200 code the dialog stays open, so the
                                                                                                                                // user can retry or cancel after reading the
                                                                                                                                // server's DisplayMessage.
                                                                                                                                String message = hostelBlockInformation.getJSONObject(0).getString("DisplayMessage");
                                                                                                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                                                                                            }

                                                                                                                        } catch (Exception e) {
                                                                                                                            // Malformed JSON, a missing key or an empty array
                                                                                                                            // all end here. The failure is only logged, no toast
                                                                                                                            // appears, and the dialog stays open.
                                                                                                                            e.printStackTrace();
                                                                                                                        }
                                                                                                                    }


                                                                                                                }, new Response.ErrorListener() {
                                                                                                            @Override
                                                                                                            public void onErrorResponse(VolleyError error) {
                                                                                                                // Network or HTTP errors show Volley's message and
                                                                                                                // leave the dialog open.
                                                                                                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                                            }
                                                                                                        }) {
                                                                                                            // Volley calls this when it builds the form body, so
                                                                                                            // the list is read at send time, not when the dialog
                                                                                                            // opened.
                                                                                                            @Override
                                                                                                            protected Map<String, String> getParams() throws AuthFailureError {

                                                                                                                Map<String, String> params = new HashMap<String, String>();
                                                                                                                // Both ids come from preferences with a default of
                                                                                                                // 0, so a missing login sends "0" rather than
                                                                                                                // omitting the field.
                                                                                                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                                                                                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                                                                                                // The status toggle sends this row's id, taken
                                                                                                                // through position.
                                                                                                                params.put("hostelblockId", array_hostel_block.get(position).getHostelBlockId());
                                                                                                                // Sends the opposite of the shown status. For
                                                                                                                // example, "Active" sends status=inactive and
                                                                                                                // "InActive" sends status=active. Any other value,
                                                                                                                // such as "inactive", adds no status field at all.
                                                                                                                if (array_hostel_block.get(position).getHostelStatus().equals("Active")) {
                                                                                                                    params.put("status", "inactive");
                                                                                                                } else if (array_hostel_block.get(position).getHostelStatus().equals("InActive")) {
                                                                                                                    params.put("status", "active");
                                                                                                                }
                                                                                                                return params;
                                                                                                            }
                                                                                                        };
                                                                                                        // Queued through the AppController singleton rather
                                                                                                        // than the appController field. The request runs
                                                                                                        // asynchronously, and the click returns at once.
                                                                                                        AppController.getInstance().addToRequestQueue(jsonReq);
                                                                                                    }
                                                                                                }
                                                         );

                                                     }


                                                 }
                                             }
                                         }
        );

        // Same role gate as edit, but there is no status-flag check, so any row can be offered for
        // deletion.
        delete_hostel_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if(RoleId.equals("15001")){
                    Toast.makeText(context, "You have no Authority to Delete This Data", Toast.LENGTH_SHORT).show();
                }else {
                    // Uses the same dialog pattern as the status toggle, with the
                    // delete_item_country layout and okay_delete_item as the only confirming
                    // control.
                    AlertDialog.Builder dialogBuilder =
                            new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflater =
                            (LayoutInflater) view.getRootView().getContext()
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView =
                            inflater.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialogView);
                    final ImageView dialogButton_first =
                            (ImageView) dialogView.findViewById(R.id.closepopup);
                    final Button dialogButton =
                            (Button) dialogView.findViewById(R.id.cancel);
                    final Button dialogButton_second =
                            (Button) dialogView.findViewById(R.id.okay_delete_item);
                    // The dialog's title, description and buttons get the Raleway faces loaded by
                    // this getView call.
                    TextView title=(TextView)dialogView.findViewById(R.id.title);
                    title.setTypeface(typeface_sb);
                    TextView description=(TextView)dialogView.findViewById(R.id.description);
                    description.setTypeface(typeface_r);
                    dialogButton.setTypeface(typeface_sb);
                    dialogButton_second.setTypeface(typeface_sb);
                    final AlertDialog delete_dialog =
                            dialogBuilder.create();
                    delete_dialog.show();
                    dialogButton_first.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete_dialog.dismiss();
                        }
                    });
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete_dialog.dismiss();
                        }
                    });
                    // Each tap on confirm builds and queues a new request, and the dialog stays up
                    // until a 200 reply arrives. Repeated taps therefore send repeated deletes.
                    dialogButton_second.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The reply shape matches the status call: a "HostelBlockInformation"
                            // array whose first object carries StatusCode and DisplayMessage.
                            StringRequest jsonReq = new StringRequest(Request.Method.POST, "https://school.example/services/ManageHostelBlockService.asmx/DeleteHostelBlockDetailById",
                                    new com.android.volley.Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                            try {
                                                JSONObject jObj = new JSONObject(response);
                                                JSONArray jarray = jObj.getJSONArray("HostelBlockInformation");
                                                // Only the exact string "200" counts as success. On
                                                // success the dialog closes before the toast and the
                                                // fragment swap.
                                                if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    delete_dialog.dismiss();
                                                    Toast.makeText(context, jarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                    // The deleted POJO is not removed from
                                                    // array_hostel_block. The new HostelBlockFragement
                                                    // in R.id.frame is what replaces this list on
                                                    // screen.
                                                    notifyDataSetChanged();
                                                    HostelBlockFragement fragment = new HostelBlockFragement();
                                                    AppCompatActivity activity = (AppCompatActivity) context;
                                                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                                    ft.replace(R.id.frame, fragment);
                                                    ft.commit();
                                                } else {
                                                    String message = jarray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (Exception e) {
                                                // Parse failures are only logged, leaving the delete
                                                // dialog open with no message to the user.
                                                e.printStackTrace();
                                            }
                                        }


                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Shows Volley's error text, and the dialog stays open for
                                    // another try.
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {

                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    // Reads the id through pos when Volley builds the body, so the
                                    // row at that index is the one sent for deletion.
                                    params.put("hostelblockId", array_hostel_block.get(pos).getHostelBlockId());
                                    return params;
                                }
                            };
                            // Asynchronous: the response handler above runs later on the main
                            // thread.
                            AppController.getInstance().addToRequestQueue(jsonReq);
                        }
                    });
                }

                }
        });
        // The row is returned fully bound; nothing is cached for later reuse.
        return view;
    }
}
