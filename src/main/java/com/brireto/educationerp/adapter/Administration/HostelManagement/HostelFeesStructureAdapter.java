/*
 * Builds one row per hostel fees structure record and lets the user edit, delete or toggle the
 * status of a record from its row. Each getView call inflates a new row, sets fonts, copies the
 * record's fields into the row's text views and attaches three click handlers that capture that
 * row's position. Edit stores the record's ID on the application object and swaps the edit
 * fragment into the frame container. Delete and status change first show a confirmation dialog,
 * then post a Volley form request carrying the entity, branch and record IDs. A 200 status code in
 * the reply closes the dialog and puts a new list fragment in the frame. The role ID and the
 * display date pattern both come from the same private preferences file.
 */
package com.brireto.educationerp.adapter.Administration.HostelManagement;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.EditHostelFeesStrFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelFeesStructureFragement;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelFeesStructurePOJO;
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
 * Keeps the caller's list by reference, since the constructor assigns it without copying, so rows
 * always reflect whatever that list holds at the time they are built.
 */
public class HostelFeesStructureAdapter extends BaseAdapter {
    /**
     * Indexed directly by the adapter position; every handler reads
     * array_hostel_fees.get(position) when it runs, not when the row is built.
     */
    ArrayList<HostelFeesStructurePOJO> array_hostel_fees;
    Context context;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so after a call these fields point at the views of the row
     * built last; the click handlers never read them.
     */
    TextView t1,t2,t3,t4,t5,t6,t7,hostel_name,fees_structure_name,amount,academic_year,
            from_date,to_date,hostel_fees_structure_status;
    PostCallWSTask postcalltask;
    /**
     * Stored as text so it can be compared with the string "15001"; a missing preference gives int
     * 0, which becomes "0" and leaves all actions enabled.
     */
    String RoleId;
    FontAwesomeTextview edit_hostel_fees_structure,delete_hostel_fees_structure;
    SharedPreferences sharedpreferences;
    TextView error;
    AppController appController;
    Map<String,String> params;
    /**
     * Target pattern for showing dates in rows; the stored dates themselves are always passed in
     * as MM/dd/yyyy.
     */
    String shared_short_date;

    public HostelFeesStructureAdapter(Context context,ArrayList<HostelFeesStructurePOJO> array_hostel_fees) {
        this.context=context;
        this.array_hostel_fees=array_hostel_fees;
        // Opened once here and kept, so getView and the request parameter builders all read from
        // the same preferences object.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Read only once in the constructor, so a display pattern saved later is not seen by this
        // adapter until a new one is made; "dd/MM/yyyy" is used when nothing is stored.
        shared_short_date=String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date),"dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        // One row per record; an empty list gives zero rows and getView is never called.
        return array_hostel_fees.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the record, so code that needs the record
        // must index array_hostel_fees itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs shift when records are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        // A new row is inflated on every call and convertView is never reused; passing parent with
        // attachToRoot false lets the row take the parent's layout parameters without being added
        // to it.
        final View itemView = inflater.inflate(R.layout.list_hostel_fees_structure, parent, false);

        // The icon font renders the edit and delete glyphs held in the two FontAwesomeTextview
        // views set up below.
        Typeface font_awesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        // Refreshed for each row so the dimming below and the click checks match the currently
        // stored role.
        RoleId=String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid),0));

        // Declared final because the delete dialog handler uses these typefaces after getView has
        // returned.
        final Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);

        t2=(TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);

        t3=(TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);

        t4=(TextView) itemView.findViewById(R.id.t4);
        t4.setTypeface(font_semibold);

        t5=(TextView) itemView.findViewById(R.id.t5);
        t5.setTypeface(font_semibold);

        t6=(TextView) itemView.findViewById(R.id.t6);
        t6.setTypeface(font_semibold);

        t7=(TextView) itemView.findViewById(R.id.t7);
        t7.setTypeface(font_semibold);

        hostel_name=(TextView) itemView.findViewById(R.id.hostel_name);

        fees_structure_name=(TextView) itemView.findViewById(R.id.fees_structure_name);

        amount=(TextView) itemView.findViewById(R.id.amount);

        academic_year=(TextView) itemView.findViewById(R.id.academic_year);

        from_date=(TextView) itemView.findViewById(R.id.from_date);

        to_date=(TextView) itemView.findViewById(R.id.to_date);

        hostel_fees_structure_status=(TextView) itemView.findViewById(R.id.hostel_fees_structure_status);

        hostel_name.setTypeface(font_regular);
        fees_structure_name.setTypeface(font_regular);
        amount.setTypeface(font_regular);
        academic_year.setTypeface(font_regular);
        from_date.setTypeface(font_regular);
        to_date.setTypeface(font_regular);
        hostel_fees_structure_status.setTypeface(font_regular);

        edit_hostel_fees_structure=(FontAwesomeTextview) itemView.findViewById(R.id.edit_hostel_fees_structure);
        delete_hostel_fees_structure=(FontAwesomeTextview) itemView.findViewById(R.id.delete_hostel_fees_structure);

        edit_hostel_fees_structure.setTypeface(font_awesome);
        delete_hostel_fees_structure.setTypeface(font_awesome);

        hostel_name.setText(array_hostel_fees.get(position).getHostelName());
        fees_structure_name.setText(array_hostel_fees.get(position).getFeesStructureName());
        amount.setText(array_hostel_fees.get(position).getAmount());
        academic_year.setText(array_hostel_fees.get(position).getAcademicName());
        // The raw from and to dates go to the application's converter along with the source
        // pattern MM/dd/yyyy and the stored display pattern.
        from_date.setText(appController.ConvertDate(array_hostel_fees.get(position).getFromDate(),"MM/dd/yyyy",shared_short_date));
        to_date.setText(appController.ConvertDate(array_hostel_fees.get(position).getToDate(),"MM/dd/yyyy",shared_short_date));
        hostel_fees_structure_status.setText(array_hostel_fees.get(position).getHostelStatusName());

        // Only the exact texts "InActive" and "Active" change the background, to red or to green;
        // any other status name keeps the layout's default background.
        if (hostel_fees_structure_status.getText().equals("InActive")){
            hostel_fees_structure_status.setBackgroundColor(Color.RED);
        }
        if (hostel_fees_structure_status.getText().equals("Active")){
            hostel_fees_structure_status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }

        // Role 15001 may not edit, delete or change status; its actions are shown dimmed
        if (RoleId.equals("15001")){
            edit_hostel_fees_structure.setAlpha(0.5f);
            delete_hostel_fees_structure.setAlpha(0.5f);
        }
        else{
            edit_hostel_fees_structure.setAlpha(1f);
            delete_hostel_fees_structure.setAlpha(1f);
        }

        // Each handler captures the final position, so a tap always acts on the record this row
        // was built for.
        edit_hostel_fees_structure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role check runs at tap time as well as for dimming, since the dimmed icons
                // still receive clicks.
                if (RoleId.equals("15001")){
                    Toast.makeText(context,"You have no Authority to Edit this Record",Toast.LENGTH_SHORT).show();
                }
                else{
                    // The selected ID is placed on the application object before the edit fragment
                    // is created and shown.
                    appController.setSelected_hostelFeesID(array_hostel_fees.get(position).getHostelFeesID());

                    EditHostelFeesStrFragement edit_fragment = new EditHostelFeesStrFragement();
                    // Requires the adapter's context to be an AppCompatActivity; any other context
                    // makes this cast throw when the icon is tapped.
                    FragmentManager fragmentManager = ((AppCompatActivity) context)
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    // Replaces whatever fragment is in R.id.frame; commit is asynchronous, so the
                    // swap happens after this handler returns.
                    fragmentTransaction.replace(R.id.frame, edit_fragment);
                    fragmentTransaction.commit();
                }

            }
        });

        // The status text itself acts as the toggle button for the record's active state.
        hostel_fees_structure_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RoleId.equals("15001")){
                    Toast.makeText(context,"You have no Authority to Change Status",Toast.LENGTH_SHORT).show();
                }else{
                    // The dialog is built from the context of the row's root view rather than from
                    // the adapter's stored context.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with a null parent because the dialog supplies its own container
                    // once setView is called.
                    View dialogView = inflater.inflate(R.layout.status_change_exammaster, null);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    ImageView close_button=(ImageView) dialogView.findViewById(R.id.closepopup);

                    Button cancel=(Button) dialogView.findViewById(R.id.cancel);
                    Button okay_change_status=(Button) dialogView.findViewById(R.id.okay_change_status);

                    close_button.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // A new request is built and queued on every tap, and the dialog stays open
                    // until a 200 reply arrives, so repeated taps send repeated requests.
                    okay_change_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final StringRequest strReq = new StringRequest(Request.Method.POST,
                                    "https://school-portal.example/services/ManageHostelFeesStructureService.asmx/ChangeStatusFeesStructure", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject new_object = new JSONObject(response);
                                        // The reply must be a JSON object whose
                                        // "HostelFeesStrucureInformation" array holds at least one
                                        // element; only element 0 is read, for both StatusCode and
                                        // DisplayMessage.
                                        JSONArray get_status = new_object.getJSONArray("HostelFeesStrucureInformation");

                                        JSONObject object_status_code = get_status.getJSONObject(0);
                                        String status_code = object_status_code.getString("StatusCode");

                                        // StatusCode is compared as text, so a numeric 200 in the
                                        // JSON still matches because getString converts it to
                                        // "200".
                                        if (status_code.equals("200"))
                                        {
                                            dialog.dismiss();
                                            JSONObject object_display_msg = get_status.getJSONObject(0);
                                            String display_msg = object_display_msg.getString("DisplayMessage");

                                            Toast.makeText(context,display_msg,Toast.LENGTH_SHORT).show();
                                            // Notifies the list before the fragment swap; the rows
                                            // are rebuilt from the same, unchanged list.
                                            HostelFeesStructureAdapter.this.notifyDataSetChanged();

                                            // A new list fragment replaces the current one in the
                                            // same frame container.
                                            HostelFeesStructureFragement add_fragment = new HostelFeesStructureFragement();
                                            FragmentManager fragmentManager = ((AppCompatActivity) context)
                                                    .getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager
                                                    .beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, add_fragment);
                                            fragmentTransaction.commit();
                                        }
                                        else
                                        {
                                            // On any other status code the dialog stays open and
                                            // only the server's DisplayMessage is shown.
                                            JSONObject object_display_msg = get_status.getJSONObject(0);
                                            String display_msg = object_display_msg.getString("DisplayMessage");

                                            Toast.makeText(context,display_msg,Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // A malformed reply, a missing key or an empty array ends
                                        // up here; nothing is shown to the user and the dialog
                                        // stays open.
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Transport and HTTP failures show the Volley error's message;
                                    // the dialog stays open for another try.
                                    Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }){
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    // Entity and branch IDs fall back to 0 when the login
                                    // preferences are missing.
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("hostelfeesId", array_hostel_fees.get(position).getHostelFeesID());

                                    // Sends the opposite of the current flag: FeesStatus "false"
                                    // sends status "1", and "true" sends "0"; any other value
                                    // sends no status parameter at all.
                                    if (array_hostel_fees.get(position).getFeesStatus().equals("false")) {
                                        params.put("status", "1");
                                    } else if (array_hostel_fees.get(position).getFeesStatus().equals("true")) {
                                        params.put("status", "0");
                                    }
                                    return params;
                                }

                            };

                            // Uses the shared application request queue; the reply handlers run on
                            // the main thread, which lets them touch the dialog and fragments.
                            AppController.getInstance().addToRequestQueue(strReq);

                        }
                    });
                }
            }
        });

        // Follows the same role check, dialog and request pattern as the status change, but
        // against the delete endpoint.
        delete_hostel_fees_structure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RoleId.equals("15001")){
                    Toast.makeText(context,"You have no Authority to Delete this Record",Toast.LENGTH_SHORT).show();
                }
                else{
                    final AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Uses a generic delete confirmation layout that has its own title and
                    // description views, which are styled below.
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    ImageView close_button=(ImageView) dialogView.findViewById(R.id.closepopup);

                    Button cancel=(Button) dialogView.findViewById(R.id.cancel);
                    Button okay_delete_item=(Button) dialogView.findViewById(R.id.okay_delete_item);

                    TextView title=(TextView) dialogView.findViewById(R.id.title);
                    TextView description=(TextView) dialogView.findViewById(R.id.description);


                    // The two typefaces are reused from the enclosing getView call instead of
                    // being loaded again for the dialog.
                    title.setTypeface(font_semibold);
                    description.setTypeface(font_regular);
                    cancel.setTypeface(font_semibold);
                    okay_delete_item.setTypeface(font_semibold);


                    close_button.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // Like the status request, each tap queues a new delete request while the
                    // dialog remains open.
                    okay_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final StringRequest strReq = new StringRequest(Request.Method.POST,
                                    "https://school-portal.example/services/ManageHostelFeesStructureService.asmx/DeleteHostelFeesStructure", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject new_object = new JSONObject(response);
                                        // The delete reply is parsed with the same array key and
                                        // element-0 layout as the status reply.
                                        JSONArray get_status = new_object.getJSONArray("HostelFeesStrucureInformation");

                                        JSONObject object_status_code = get_status.getJSONObject(0);
                                        String status_code = object_status_code.getString("StatusCode");

                                        if (status_code.equals("200"))
                                        {
                                            dialog.dismiss();
                                            JSONObject object_display_msg = get_status.getJSONObject(0);
                                            String display_msg = object_display_msg.getString("DisplayMessage");

                                            Toast.makeText(context,display_msg,Toast.LENGTH_SHORT).show();
                                            // The local list is not changed here; the refreshed
                                            // rows come from the new fragment that replaces the
                                            // current one.
                                            HostelFeesStructureAdapter.this.notifyDataSetChanged();

                                            HostelFeesStructureFragement add_fragment = new HostelFeesStructureFragement();
                                            FragmentManager fragmentManager = ((AppCompatActivity) context)
                                                    .getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager
                                                    .beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, add_fragment);
                                            fragmentTransaction.commit();
                                        }
                                        else
                                        {
                                            JSONObject object_display_msg = get_status.getJSONObject(0);
                                            String display_msg = object_display_msg.getString("DisplayMessage");

                                            Toast.makeText(context,display_msg,Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // Parse failures are only logged, so the user gets no
                                        // feedback and the dialog stays open.
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }){
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    // Delete sends only the three IDs, with no status field.
                                    params.put("hostelfeesId", array_hostel_fees.get(position).getHostelFeesID());

                                    return params;
                                }

                            };

                            AppController.getInstance().addToRequestQueue(strReq);
                        }
                    });
                }
            }
        });
        // The row is returned with its handlers attached; each handler keeps its own position and
        // dialog references.
        return itemView;
    }
}
