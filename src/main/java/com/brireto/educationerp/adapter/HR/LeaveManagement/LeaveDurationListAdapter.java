/*
 * Binds leave duration records to list rows and lets the user edit, delete or toggle the status of
 * each. getView builds a fresh row, fills name and status, and converts start and end dates from
 * "MM/dd/yyyy" into the short pattern read from shared preferences. It then wires three click
 * handlers. Edit stores the duration ID on AppController and swaps in EditLeaveDurationFragement.
 * Delete and status change each open a confirmation dialog and, on confirm, POST entity, branch
 * and duration IDs with Volley. A reply whose first "LeaveDurationInformation" entry has
 * StatusCode "200" closes the dialog, shows the server message and reloads LeaveDurationFragement
 * into the "frame" container; other replies only show the message.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.brireto.educationerp.Fragement.HR.LeaveManagement.EditLeaveDurationFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveDurationFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveDurationListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaveDurationListAdapter extends BaseAdapter {
    Context context;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    LayoutInflater inflater;
    AppController appController;
    ArrayList<LeaveDurationListPOJO> array_leave_duration;

    //settext
    TextView t1,t2,t3,t4;

    //text view
    TextView name,start_date,end_date,status_duration;

    //font awesome
    FontAwesomeTextview edit_duration,delete_duration;

    //error
    TextView error;

    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Display pattern for start and end dates, defaulting to "dd/MM/yyyy" when no preference is
     * stored.
     */
    String shared_short_date;

    /**
     * The list is kept by reference; the shared preferences opened here are read again later, at
     * click time, for the entity and branch IDs.
     */
    public LeaveDurationListAdapter(Context context, ArrayList<LeaveDurationListPOJO> array_leave_duration) {
        this.context = context;
        this.array_leave_duration = array_leave_duration;
        sharedpreferences = context.getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString((context.getString(R.string.short_display_date)),"dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        // Row count follows the list size; a null list would throw here.
        return array_leave_duration.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View convertview, ViewGroup parent) {

        inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // convertview is ignored, so each call inflates a new row, and the view fields point only
        // at the row built most recently.
        View vi = inflater.inflate(R.layout.list_leave_duration, parent, false);

        Typeface type_font_awesome = Typeface.createFromAsset(context.getAssets(),
                "fonts/fontawesome-webfont.ttf");

        // The cast requires the application class to be AppController, which supplies ConvertDate
        // and the selected-ID setter.
        appController = (AppController) context.getApplicationContext();

        Typeface type_semi_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        // type_semi_bold and type_regular are local to this call and are reused later by the
        // delete dialog's listener, which captures them.
        Typeface type_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        //settext
        t1 = (TextView) vi.findViewById(R.id.t1);t1.setTypeface(type_semi_bold);
        t2 = (TextView) vi.findViewById(R.id.t2);t2.setTypeface(type_semi_bold);
        t3 = (TextView) vi.findViewById(R.id.t3);t3.setTypeface(type_semi_bold);
        t4 = (TextView) vi.findViewById(R.id.t4);t4.setTypeface(type_semi_bold);


        //textview

        name = (TextView) vi.findViewById(R.id.name);
        start_date = (TextView) vi.findViewById(R.id.start_date);
        end_date = (TextView) vi.findViewById(R.id.end_date);
        status_duration = (TextView) vi.findViewById(R.id.status_duration);


        //setfont

        name.setTypeface(type_regular);
        start_date.setTypeface(type_regular);
        end_date.setTypeface(type_regular);
        status_duration.setTypeface(type_regular);

        //edit and delete icons
        edit_duration = (FontAwesomeTextview) vi.findViewById(R.id.edit_duration);
        delete_duration = (FontAwesomeTextview) vi.findViewById(R.id.delete_duration);

        edit_duration.setTypeface(type_font_awesome);
        delete_duration.setTypeface(type_font_awesome);

        name.setText(array_leave_duration.get(position).getDurationName());
        status_duration.setText(array_leave_duration.get(position).getStatus());

        // Unlike leave application dates, these are parsed as "MM/dd/yyyy" before being
        // reformatted to shared_short_date.
        start_date.setText(appController.ConvertDate(array_leave_duration.get(position).getStartDate(),"MM/dd/yyyy",shared_short_date));
        end_date.setText(appController.ConvertDate(array_leave_duration.get(position).getEndDate(),"MM/dd/yyyy",shared_short_date));


        //check status
        if (status_duration.getText().toString().equals("Active")){
            status_duration.setBackgroundColor(Color.parseColor("#5cb85c"));
        }else if(status_duration.getText().toString().equals("In-Active")){
            status_duration.setBackgroundColor(Color.parseColor("#ff0000"));
        }

        //edit
        edit_duration.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The edit screen gets the selected duration through AppController, so this ID
                // must be set before the fragment is created.
                appController.setSelected_LeaveDurationID(array_leave_duration.get(position).getLeaveDurationId());


                EditLeaveDurationFragement newFragment = new EditLeaveDurationFragement() ;
                // The context must be an AppCompatActivity for this cast; no back stack entry is
                // added.
                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment);
                transaction.commit();
            }
        });

        //dim the delete icon for active durations
        if (array_leave_duration.get(position).getStatus().equals("Active")){
            delete_duration.setAlpha(0.5f);

        }else {
            delete_duration.setAlpha(1);
        }

        //delete
        delete_duration.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // A record marked "Active" can never be deleted from here; only other statuses
                // reach the confirmation dialog.
                if (array_leave_duration.get(position).getStatus().equals("Active")){

                    Toast toast = Toast.makeText(context, "You can not Delete this Record", Toast.LENGTH_SHORT);
                    toast.show();

                }else {

                    // The dialog is built on the clicked view's root context rather than the
                    // adapter's stored context.
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The dialog layout is inflated with no parent because AlertDialog supplies
                    // its own container through setView.
                    View LayoutRoot = inflater.inflate(R.layout.delete_item_country, null);

                    builder.setView(LayoutRoot);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    ImageView closepopup = (ImageView) LayoutRoot.findViewById(R.id.closepopup);
                    Button cancel = (Button) LayoutRoot.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) LayoutRoot.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) LayoutRoot.findViewById(R.id.title);
                    TextView description = (TextView) LayoutRoot.findViewById(R.id.description);

                    //set font
                    title.setTypeface(type_semi_bold);
                    description.setTypeface(type_regular);
                    cancel.setTypeface(type_semi_bold);
                    okay_delete_item.setTypeface(type_semi_bold);

                    closepopup.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    okay_delete_item.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {

                            // The delete call runs only after the user confirms with
                            // okay_delete_item; closing or cancelling just dismisses the dialog.
                            String searchUrl = "https://erp.example/services/ManageLeaveDurationService.asmx/DeleteLeaveDurationDatabyId";
                            StringRequest getRequest = new StringRequest(Request.Method.POST, searchUrl,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {

                                                JSONObject jsonObject = new JSONObject(response);
                                                // The reply must be a JSON object whose
                                                // "LeaveDurationInformation" array has a first
                                                // element with string fields StatusCode and
                                                // DisplayMessage. Malformed JSON, a missing key or
                                                // an empty array throws into the catch below, which
                                                // only prints the trace, so the dialog stays open
                                                // and no message appears.
                                                JSONArray jsonArray = jsonObject.getJSONArray("LeaveDurationInformation");

                                                String Status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                                                // StatusCode is compared as the text "200", not as a
                                                // number.
                                                if (Status_code.equals("200")){
                                                    dialog.dismiss();
                                                    String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context,Message,Toast.LENGTH_SHORT).show();
                                                    // The record is not removed from
                                                    // array_leave_duration here; the list is refreshed
                                                    // by replacing the screen with a new
                                                    // LeaveDurationFragement.
                                                    notifyDataSetChanged();
                                                    LeaveDurationFragement newFragment = new LeaveDurationFragement() ;
                                                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, newFragment);
                                                    transaction.commit();

                                                }else {
                                                    String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context,Message,Toast.LENGTH_SHORT).show();
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }





                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // With no connection a fixed message is shown; otherwise
                                    // Volley's message is logged, wrapped in String.valueOf so a
                                    // null message logs as "null", and shown in a toast.
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    } else {

                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }


                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String,String> params = new HashMap<String, String>();
                                    // Entity and branch IDs are read as ints stored under keys
                                    // held in string resources, defaulting to 0, and are sent as
                                    // decimal strings.
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)),0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)),0)));
                                    // position is the one captured when the row was bound, so the
                                    // ID is read from the list when the request builds its body.
                                    params.put("leavedurationId", array_leave_duration.get(position).getLeaveDurationId());
                                    return params;
                                }
                            };

                            // The request is queued on the AppController singleton's queue, and
                            // its listeners run later, after this click handler has returned.
                            AppController.getInstance().addToRequestQueue(getRequest);
                        }
                    });

                }

                }
        });

        //status
        status_duration.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Only a StatusChangeFlag of exactly "Disable" blocks the change; any other value
                // opens the dialog, and a null flag would throw.
                if (array_leave_duration.get(position).getStatusChangeFlag().equals("Disable") ){

                    Toast toast = Toast.makeText(context, "You can not Change Status of this Record", Toast.LENGTH_SHORT);
                    toast.show();

                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The dialog layout is inflated with no parent because AlertDialog supplies
                    // its own container; its title is overwritten just below.
                    View LayoutRoot = inflater.inflate(R.layout.status_change_exammaster, null);

                    builder.setView(LayoutRoot);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    ImageView closepopup = (ImageView) LayoutRoot.findViewById(R.id.closepopup);
                    Button cancel = (Button) LayoutRoot.findViewById(R.id.cancel);
                    Button okay_change_status = (Button) LayoutRoot.findViewById(R.id.okay_change_status);
                    TextView title = (TextView) LayoutRoot.findViewById(R.id.title);


                    title.setText("Change Status");


                    closepopup.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    okay_change_status.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {

                            // The status-change call runs only after the user confirms with
                            // okay_change_status.
                            String searchUrl = "https://erp.example/services/ManageLeaveDurationService.asmx/StatusChangeLeaveDuration";
                            StringRequest getRequest = new StringRequest(Request.Method.POST, searchUrl,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {

                                                JSONObject jsonObject = new JSONObject(response);
                                                // The reply has the same shape as the delete reply;
                                                // parse failures are printed and leave the dialog
                                                // open.
                                                JSONArray jsonArray = jsonObject.getJSONArray("LeaveDurationInformation");

                                                String Status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                                                if (Status_code.equals("200")){
                                                    dialog.dismiss();
                                                    String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context,Message,Toast.LENGTH_SHORT).show();
                                                    // status_duration is the adapter field, so this
                                                    // recoloring applies to the row getView built most
                                                    // recently, using its current text; the screen is
                                                    // then replaced by a new LeaveDurationFragement.
                                                    notifyDataSetChanged();
                                                    if (status_duration.getText().toString().equals("Active")){
                                                        status_duration.setBackgroundColor(Color.parseColor("#5cb85c"));
                                                    }else if(status_duration.getText().toString().equals("In-Active")){
                                                        status_duration.setBackgroundColor(Color.parseColor("#ff0000"));
                                                    }
                                                    LeaveDurationFragement newFragment = new LeaveDurationFragement() ;
                                                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.frame, newFragment);
                                                    transaction.commit();

                                                }else {
                                                    String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context,Message,Toast.LENGTH_SHORT).show();
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }





                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // With no connection a fixed message is shown; otherwise
                                    // Volley's message is logged and shown in a toast.
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    } else {

                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }


                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String,String> params = new HashMap<String, String>();
                                    // Entity and branch IDs are read as ints from shared
                                    // preferences with default 0 and sent as strings.
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_entityid)),0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt((context.getResources().getString(R.string.key_login_branchid)),0)));

                                    // The new status is the opposite of the current one: "Active"
                                    // sends "InActive" (no hyphen) and "In-Active" sends "Active".
                                    // Any other status adds no updateStatus entry to the request.
                                    if (array_leave_duration.get(position).getStatus().equals("Active")){
                                        params.put("updateStatus", "InActive");
                                    }else if(array_leave_duration.get(position).getStatus().equals("In-Active")){
                                        params.put("updateStatus", "Active");
                                    }

                                    params.put("leavedurationId", array_leave_duration.get(position).getLeaveDurationId());

                                    return params;
                                }
                            };

                            // The request is queued on the AppController singleton's queue and its
                            // reply is handled asynchronously.
                            AppController.getInstance().addToRequestQueue(getRequest);
                        }
                    });

                }


            }
        });



        return vi;
    }
}
