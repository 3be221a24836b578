/*
 * Backs a list of message-of-the-day entries, building one row per entry with its detail, audience
 * and status, plus edit and delete icons. The edit icon opens a dialog that starts two web-service
 * posts: one fills an audience spinner and one loads the entry's current values. The dialog's
 * update button posts the edited values back. Choices made in the dialog pass between the spinner,
 * switch and update handlers through the application-wide AppController. The delete icon asks for
 * confirmation in a second dialog and queues a Volley POST, and after a successful update or
 * delete the fragment in R.id.frame is replaced with a new MessageofDayFragement to reload the
 * list.
 */
package com.brireto.educationerp.adapter.Communication.DashboardManagement;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.MessageofDayFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.MessagDayPOJO;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.UserTypeNoticePOJO;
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

public class MessageDayAdapter extends BaseAdapter {

    /**
     * Backing rows; the constructor keeps the caller's list object itself, and each row position
     * indexes straight into it.
     */
    ArrayList<MessagDayPOJO> array_message_list;
    Context context;
    LayoutInflater inflater;
    DatePickerDialog picker;
    /**
     * Views of a row; reassigned on every getView call, so after a redraw they point at whichever
     * row was built last, while the click handlers rely on the captured position instead.
     */
    TextView t1,t2,t3,status,details_text,user_type_txt;
    FontAwesomeTextview edit_message,delete_message;
    /**
     * Spinner entries for the open edit dialog: index 0 is a placeholder with no id, and index j
     * is the j-th user type from the reply. Stays null until the first list reply arrives.
     */
    ArrayList<UserTypeNoticePOJO> array_notice_usertype;
    UserTypeNoticeAdapter userTypeNoticeAdapter;
    /**
     * Edit-dialog state shared by all rows; opening an edit dialog replaces these fields, and the
     * nested handlers read the fields, so they act on the most recently opened dialog.
     */
    AlertDialog dialog;
    View customView;
    /**
     * Request map reused by the edit flow; a fresh map is built before each reassignment, and a
     * task already handed the old map keeps that one.
     */
    Map<String, String> params;
    ImageView close;
    TextView error;
    LinearLayout update_popup_btn;
    EditText details;
    Spinner spinner_usertype;
    Switch switch_status;
    SharedPreferences sharedpreferences;
    /**
     * Holds the edit selections (spinner position, user type id and name, status word) that the
     * dialog's handlers pass to one another.
     */
    AppController appController;

    public MessageDayAdapter(Context context, ArrayList<MessagDayPOJO> array_message_list){
        this.context = context;
        this.array_message_list = array_message_list;
    }

    @Override
    public int getCount() {
        // Row count follows the backing list's current size.
        return array_message_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as a boxed Integer rather than the entry; callers that want
        // the data must index array_message_list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a fresh row on every call without using the recycled view, and loads the three
        // fonts from assets each time.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_message_day,viewGroup,false);
        // Preferences and AppController are fetched here, so these fields are set before any click
        // handler in this row can run.
        sharedpreferences = this.context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface type_fonts_fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        Typeface type_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface type_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        t1 = view.findViewById(R.id.t1);
        t1.setTypeface(type_semibold);
        t2 = view.findViewById(R.id.t2);
        t2.setTypeface(type_semibold);
        t3 = view.findViewById(R.id.t3);
        t3.setTypeface(type_semibold);
        details_text = view.findViewById(R.id.details_text);
        user_type_txt = view.findViewById(R.id.user_type_txt);
        status = view.findViewById(R.id.status);
        details_text.setTypeface(type_regular);
        user_type_txt.setTypeface(type_regular);
        status.setTypeface(type_regular);

        edit_message = view.findViewById(R.id.edit_message);
        delete_message = view.findViewById(R.id.delete_message);

        edit_message.setTypeface(type_fonts_fontawesome);
        delete_message.setTypeface(type_fonts_fontawesome);

        details_text.setText(array_message_list.get(position).getDetail());

        // Codes other than 0, 3 and 4 leave the text as the layout set it; for example a type of
        // "3" shows Employee.
        if(array_message_list.get(position).getUserType().equals("0")){
            user_type_txt.setText("All");
        } else if(array_message_list.get(position).getUserType().equals("3")){
            user_type_txt.setText("Employee");
        } else if(array_message_list.get(position).getUserType().equals("4")){
            user_type_txt.setText("Student");
        }

        status.setText(array_message_list.get(position).getMessageStatus());
        // The color depends on the exact server wording: Active is green, In-Active is red, and
        // any other value keeps the layout's background.
        if(status.getText().toString().equals("Active")){
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if(status.getText().toString().equals("In-Active")){
            status.setBackgroundColor(Color.parseColor("#ff0000"));
        }

        // Opens the edit dialog for this row; position is captured as final, so the handlers below
        // send this entry's messageId even after other rows are rebuilt.
        edit_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.update_popup_message, null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();

                error = (TextView) customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);

                close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                update_popup_btn = (LinearLayout) customView.findViewById(R.id.update_popup_btn);
                details = (EditText) customView.findViewById(R.id.details);
                spinner_usertype = (Spinner) customView.findViewById(R.id.spinner_usertype);
                switch_status = (Switch) customView.findViewById(R.id.switch_status);


// Spinner USER TYPE List
                params = new HashMap<>();
                // Posts with an empty map. The reply's DashboardInformation array holds a status
                // record at index 0 and user types from index 1. The map object is fixed when the
                // task is built, so the later params reassignment does not alter this request.
                new PostCallWSTask(context,params,new GetJSONListener(){
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObjectResp = new JSONObject(result);
                            JSONArray jsonArray = jsonObjectResp.getJSONArray("DashboardInformation");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                array_notice_usertype = new ArrayList<>();
                                // Starts at 1 to skip the status record; for example, an array of
                                // a status record plus two types yields two entries here.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    UserTypeNoticePOJO USERTYPELIST = new UserTypeNoticePOJO();

                                    USERTYPELIST.setUserTypeId(jsonObject.getString("USERTYPEID"));
                                    USERTYPELIST.setUserTypeName(jsonObject.getString("USERTYPENAME"));

                                    array_notice_usertype.add(USERTYPELIST);
                                }
                                UserTypeNoticePOJO USERTYPELIST = new UserTypeNoticePOJO();
                                USERTYPELIST.setUserTypeName("--Select UserType--");
                                // The placeholder goes in front after the loop, shifting each type
                                // up by one. With two types the spinner holds placeholder, type A
                                // and type B at positions 0, 1 and 2, which matches the pos > 0
                                // check in the selection listener.
                                array_notice_usertype.add(0,USERTYPELIST);

                                userTypeNoticeAdapter = new UserTypeNoticeAdapter(context,array_notice_usertype);
                                spinner_usertype.setAdapter(userTypeNoticeAdapter);

                            } else {
                                // On a non-200 status the server's message is shown and the
                                // spinner gets no adapter.
                                String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, statusMsg, Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception e){
                            // Any parse error, including a reply without the expected array, is
                            // printed and the spinner stays empty.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/ManageDashboardDataService.asmx/GetUserTypeListForMessage");


                // Records every selected position, but id and name only for real types. Picking
                // the placeholder keeps the last id, while the stored position 0 makes the update
                // button refuse.
                spinner_usertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        appController.setEditUserTypeMessagePos(pos);
                        if(pos > 0){
                            appController.setEditUserTypeMessageID(array_notice_usertype.get(pos).getUserTypeId());
                            appController.setEditUserTypeMessageName(array_notice_usertype.get(pos).getUserTypeName());
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


// DISPLAY ALL DETAILS FROM MESSAGE OF THE DAY ID
                params = new HashMap<>();
                // Entity and branch ids come from the login preferences; a missing key sends 0.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("messageId", array_message_list.get(position).getMessageId());

                // The record to edit sits at index 1 of the reply, after the status record at 0.
                new PostCallWSTask(context,params,new GetJSONListener(){
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObjectResp = new JSONObject(result);
                            JSONArray jsonArray = jsonObjectResp.getJSONArray("DashboardInformation");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // All three values are read before any view changes, so a missing
                                // key throws into the catch and leaves the dialog unfilled.
                                String dETAIL = jsonArray.getJSONObject(1).getString("DETAIL");
                                String uSERTYPE = jsonArray.getJSONObject(1).getString("USERTYPE");
                                String mESSAGESTATUS = jsonArray.getJSONObject(1).getString("MESSAGESTATUS");

                                details.setText(dETAIL);
                                // Stored straight away so the update sends the entry's current
                                // type even if the user never touches the spinner.
                                appController.setEditUserTypeMessageID(uSERTYPE);

                                // Both calls start together, so this list may not be filled yet
                                // when the detail reply arrives; the loop is then skipped and
                                // the spinner stays on the placeholder.
                                if (array_notice_usertype != null) for(int j= 0; j < array_notice_usertype.size();j++) {
                                    // There is no break, so the last matching entry wins; a change
                                    // of selection then reaches the listener above, which stores
                                    // that position.
                                    if (uSERTYPE.equals(array_notice_usertype.get(j).getUserTypeId())) {
                                        spinner_usertype.setSelection(j);
                                    }
                                }

                                // Only these two exact strings are handled; any other value leaves
                                // the switch and the stored status as they were.
                                if (mESSAGESTATUS.equals("In-Active")) {
                                    switch_status.setChecked(false);
                                    appController.setEditMessageStatusSwitch("inactive");

                                } else if (mESSAGESTATUS.equals("Active")) {
                                    switch_status.setChecked(true);
                                    appController.setEditMessageStatusSwitch("active");
                                }

                            } else {
                                String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, statusMsg, Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/ManageDashboardDataService.asmx/GetMessageofDayDetailById");

// STATUS SWITCH
                switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Converts the switch state into the lowercase word the update call sends.
                        // This also fires when the detail reply sets the switch, and setChecked
                        // with the value it already holds triggers no second callback.
                        if(isChecked){
                            switch_status.setChecked(true);
                            appController.setEditMessageStatusSwitch("active");
                        } else{
                            switch_status.setChecked(false);
                            appController.setEditMessageStatusSwitch("inactive");
                        }
                    }
                });

// UPDATE DATA DETAILS OF MESSAGE OF THE DAY
                update_popup_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order, empty detail first and then the placeholder user
                        // type, so only one error shows at a time. The detail is not trimmed, so
                        // spaces alone pass.
                        if(details.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Detail is Required");
                        } else if(appController.getEditUserTypeMessagePos() == 0){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Select User Type");
                        } else {
                            error.setVisibility(View.GONE);
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("messageId", array_message_list.get(position).getMessageId());
                            params.put("msgdetail", details.getText().toString());
                            // Type and status come from AppController, filled by the detail reply
                            // and by the spinner and switch handlers, whichever ran last.
                            params.put("userTypeId", appController.getEditUserTypeMessageID());
                            params.put("status", appController.getEditMessageStatusSwitch());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            // Logs each outgoing value at error level before sending.
                            Log.e("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            Log.e("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            Log.e("messageId", array_message_list.get(position).getMessageId());
                            Log.e("msgdetail", details.getText().toString());
                            Log.e("userTypeId", appController.getEditUserTypeMessageID());
                            Log.e("status", appController.getEditMessageStatusSwitch());
                            Log.e("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            // UPDATION API
                            new PostCallWSTask(context,params,new GetJSONListener(){
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {
                                    try {
                                        JSONObject jsonObjectResp = new JSONObject(result);
                                        JSONArray jsonArray = jsonObjectResp.getJSONArray("DashboardInformation");
                                        // The status record at index 0 also carries the message
                                        // shown in both outcomes.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, statusMsg, Toast.LENGTH_SHORT).show();

                                            // On success the dialog closes and the detail box is
                                            // cleared before the screen reloads.
                                            dialog.dismiss();
                                            details.setText("");

                                            // Refresh the current fragment
                                            MessageofDayFragement fragement=new MessageofDayFragement();
                                            // The cast requires the adapter's context to be an
                                            // AppCompatActivity whose layout has R.id.frame; the
                                            // replacement rebuilds the message list from scratch.
                                            FragmentTransaction fragmentTransaction=((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame,fragement);
                                            fragmentTransaction.commit();

                                        } else {
                                            String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, statusMsg, Toast.LENGTH_SHORT).show();
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            }).execute("https://erp-portal.example/services/ManageDashboardDataService.asmx/InsertUpdateMessageofDay");
                        }
                    }
                });

            }
        });


// DELETE MESSAGE OF THE DAYS LIST
        delete_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the root view's context for the confirmation dialog. The dialog here is a
                // local variable, so deleting never touches the edit dialog field.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(customView);
                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                ImageView closepopup = (ImageView) customView.findViewById(R.id.closepopup);
                Button cancel = (Button) customView.findViewById(R.id.cancel);
                Button okay_delete = (Button) customView.findViewById(R.id.okay_delete_item);
                TextView tital = (TextView) customView.findViewById(R.id.title);
                TextView des = (TextView) customView.findViewById(R.id.description);

                // Fonts are captured from the enclosing getView call.
                tital.setTypeface(type_semibold);
                des.setTypeface(type_regular);
                cancel.setTypeface(type_semibold);
                okay_delete.setTypeface(type_semibold);

                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                okay_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Volley calls getParams below when it builds the body, so the ids are
                        // read from preferences at send time, not at click time.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-portal.example/services/ManageDashboardDataService.asmx/DeleteMessageofDayData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String result) {
                                        try {
                                            final JSONObject jsonObject = new JSONObject(result);
                                            final JSONArray jsonArray = jsonObject.getJSONArray("DashboardInformation");
                                            // The dialog closes only on a 200 status; otherwise it
                                            // stays open with the server's message shown.
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                dialog.dismiss();
                                                String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, statusMsg, Toast.LENGTH_SHORT).show();
                                                // The backing list is not changed here; the fragment
                                                // replacement that follows is what reloads the rows.
                                                notifyDataSetChanged();

                                                // Refresh the current fragment
                                                MessageofDayFragement fragement=new MessageofDayFragement();
                                                FragmentTransaction fragmentTransaction=((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame,fragement);
                                                fragmentTransaction.commit();

                                            } else
                                            {
                                                String statusMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, statusMsg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                // Without a network the dialog closes after the toast; with one,
                                // the error text is logged and shown and the dialog stays open so
                                // the user can press delete again.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();

                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context,error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // A local map, separate from the params field, so an edit in
                                // progress cannot change what the delete sends.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("messageId", array_message_list.get(position).getMessageId());
                                return params;
                            }
                        };
                        // Queued on the application's shared Volley queue; Volley delivers the
                        // response and error callbacks on the main thread, so they can touch views
                        // and show toasts.
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                });

            }
        });

        // Returns the freshly built row; nothing is cached between calls.
        return view;
    }
}
