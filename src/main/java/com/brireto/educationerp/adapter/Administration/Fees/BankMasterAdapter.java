/*
 * Builds one list row per bank record, showing its name and alias, and wires edit and delete
 * actions on each row to a remote bank service. Edit opens a dialog, first fetches the bank's
 * current data by id to prefill the fields, then checks the input and posts the new name and alias
 * with the entity, branch and user ids read from shared preferences. Delete asks for confirmation,
 * then posts the entity, branch and bank ids through the application's Volley request queue. When
 * either action gets a "200" status, the dialog closes, the server's message is shown as a toast,
 * and the bank list fragment is replaced with a new instance to rebuild the screen.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Administration.Fees.BankMasterFragement;
import com.brireto.educationerp.POJO.Administration.Fees.BankMasterPOJO;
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
 * Rows are rebuilt from scratch on each getView call. convertView is ignored, so every row
 * inflates a fresh layout and loads three typefaces from assets.
 */
public class BankMasterAdapter extends BaseAdapter {
    Context context;
    /**
     * getView overwrites these fields for every row, so they hold the views of the row built last.
     * The click handlers use their own local views and do not read these.
     */
    TextView bank_name, alias, error;
    FontAwesomeTextview edit_bank_master, delete_bank_master;
    LayoutInflater inflater;
    /**
     * Before each request a new map is assigned here, so the prefill and update calls never share
     * one map.
     */
    Map<String, String> params;
    AppController appController;
    /**
     * Assigned in getView and read later inside the click handlers for the entity, branch and user
     * ids. Each id defaults to 0 when its key is absent.
     */
    SharedPreferences sharedpreferences;
    /**
     * Held by reference. The handlers read the bank id from it by position when they fire, so the
     * list must still hold that index at that moment.
     */
    ArrayList<BankMasterPOJO> array_bank_master;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    /**
     * Keeps the caller's list itself rather than a copy, so changes made to it show up after
     * notifyDataSetChanged.
     */
    public BankMasterAdapter(Context context, ArrayList<BankMasterPOJO> array_bank_master) {
        this.context = context;
        this.array_bank_master = array_bank_master;
    }

    @Override
    public int getCount() {
        return array_bank_master.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index as a boxed Integer, not the bank record at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view recycling here: every call inflates a new row, whatever convertView holds.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_bank_master, parent, false);
        // The preferences file named EducationERP supplies the login ids that every request below
        // sends.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        bank_name = (TextView) itemView.findViewById(R.id.bank_name);
        alias = (TextView) itemView.findViewById(R.id.alias);
        bank_name.setTypeface(typeface_semibold);
        alias.setTypeface(typeface_semibold);
        edit_bank_master = (FontAwesomeTextview) itemView.findViewById(R.id.edit_bank_master);
        delete_bank_master = (FontAwesomeTextview) itemView.findViewById(R.id.delete_bank_master);
        edit_bank_master.setTypeface(typeface);
        delete_bank_master.setTypeface(typeface);
        // Both labels come from the record at this position, so the list must contain that index
        // when the row is drawn.
        bank_name.setText(array_bank_master.get(position).getBAnkNAme());
        alias.setText(array_bank_master.get(position).getBankAlias());
        // Each tap builds a new dialog and makes a fresh fetch, so the form shows the server's
        // current values rather than the text shown in the row.
        edit_bank_master.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final AlertDialog.Builder mDialog = new AlertDialog.Builder(arg0.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) arg0.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogLayout = inflater.inflate(R.layout.update_bank_master, null);
                mDialog.setView(dialogLayout);
                final AlertDialog dialog = mDialog.create();
                // The dialog is shown before its views are looked up. The lookups go through
                // dialogLayout directly, so they do not depend on the dialog's own view tree.
                dialog.show();
                ImageView close = (ImageView) dialogLayout.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView title_popup = (TextView) dialogLayout.findViewById(R.id.title_popup);
                TextView btn_title = (TextView) dialogLayout.findViewById(R.id.btn_title);
                btn_title.setTypeface(typeface_regular);
                title_popup.setTypeface(typeface_semibold);
                // These locals shadow the row's bank_name and error fields, so the callbacks below
                // write to the dialog's inputs and not to the row's labels.
                final EditText bank_name = (EditText) dialogLayout.findViewById(R.id.bank_name);
                final EditText bank_alias = (EditText) dialogLayout.findViewById(R.id.bank_alias);
                final TextView error = (TextView) dialogLayout.findViewById(R.id.error);
                LinearLayout update_bank_popup = (LinearLayout) dialogLayout.findViewById(R.id.update_bank_popup);
                bank_name.setTypeface(typeface_regular);
                bank_alias.setTypeface(typeface_regular);
                error.setTypeface(typeface_regular);

                // The prefill request sends the entity and branch ids from preferences, each 0 if
                // missing, plus this row's bank id.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("bankId", array_bank_master.get(position).getBankID());

                // Prefill the form with the bank's current data
                new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            // The BankDataInformation array carries a status object at index 0
                            // and, on success, the bank record at index 1. Any other status shows
                            // the DisplayMessage of index 0 instead.
                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = object.getJSONArray("BankDataInformation");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                jsonArray.getJSONObject(1).getString("BANKID");
                                String name = jsonArray.getJSONObject(1).getString("BANKNAME");
                                String alias = jsonArray.getJSONObject(1).getString("ALIAS");
                                bank_name.setText(name);
                                bank_alias.setText(alias);
                            } else {
                                String display_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, display_message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/BankMasterService.asmx/GetBankDataById");

                update_bank_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking stops at the first empty field: if both fields are empty, only
                        // the name message is shown. A value made only of spaces is not equal to
                        // "" and passes.
                        if (bank_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Bank Name is required");
                        } else if (bank_alias.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Alias is required");
                        } else {
                            error.setVisibility(View.GONE);
                            // Builds a new map holding the same three ids as the prefill, plus the
                            // typed name and alias and the logged-in user id, which defaults to 0.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("bankId", array_bank_master.get(position).getBankID());
                            params.put("bankName", bank_name.getText().toString());
                            params.put("bankAlias", bank_alias.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject object = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = object.getJSONArray("BankDataInformation");
                                        // On success the dialog is dismissed before the toast. On
                                        // any other status the dialog stays open so the user can
                                        // correct the input.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String display_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            dialog.dismiss();
                                            Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                            // Reload the bank list screen
                                            BankMasterFragement bankFrag = new BankMasterFragement();
                                            android.support.v4.app.FragmentManager bankfragmentmanager = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction bankfragmenttransaction = bankfragmentmanager.beginTransaction();
                                            bankfragmenttransaction.replace(R.id.frame, bankFrag);
                                            bankfragmenttransaction.commit();
                                        } else {
                                            String display_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-erp.example/services/BankMasterService.asmx/InsertUpdateBankData");

                        }
                    }
                });


            }
        });
        // Delete builds a Volley StringRequest directly instead of using PostCallWSTask. Its form
        // fields come from getParams, which Volley calls when it builds the POST body.
        delete_bank_master.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final AlertDialog.Builder mDialog = new AlertDialog.Builder(arg0.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) arg0.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogLayout = inflater.inflate(R.layout.delete_item_country, null);
                mDialog.setView(dialogLayout);
                final AlertDialog dialog = mDialog.create();
                dialog.show();
                // Both close and cancel only dismiss the dialog; only okay sends a request.
                ImageView close = (ImageView) dialogLayout.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogLayout.findViewById(R.id.cancel);
                Button okay = (Button) dialogLayout.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogLayout.findViewById(R.id.title);
                TextView desc = (TextView) dialogLayout.findViewById(R.id.description);
                title.setTypeface(typeface_semibold);
                desc.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                okay.setTypeface(typeface_semibold);
                close.setOnClickListener(new View.OnClickListener() {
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

                // Every tap on okay queues another request, because the dialog stays open until a
                // response arrives.
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringRequest mHttpReq = new StringRequest(Request.Method.POST, "https://school-erp.example/services/BankMasterService.asmx/DeleteBankData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String result) {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    JSONArray bankdata = object.getJSONArray("BankDataInformation");
                                    // The reply uses the same BankDataInformation shape as the
                                    // edit calls: status and DisplayMessage in element 0.
                                    if (bankdata.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        String message = bankdata.getJSONObject(0).getString("DisplayMessage");
                                        dialog.dismiss();
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                        // The backing list is not changed here, so
                                        // notifyDataSetChanged redraws the same rows. The screen
                                        // is then rebuilt by replacing the fragment, and the same
                                        // AppCompatActivity cast applies.
                                        notifyDataSetChanged();
                                        BankMasterFragement bankFrag = new BankMasterFragement();
                                        android.support.v4.app.FragmentManager bankfragmentmanager = ((AppCompatActivity) context).getSupportFragmentManager();
                                        FragmentTransaction bankfragmenttransaction = bankfragmentmanager.beginTransaction();
                                        bankfragmenttransaction.replace(R.id.frame, bankFrag);
                                        bankfragmenttransaction.commit();
                                    } else {
                                        String display_msg = bankdata.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // With no network, a long toast is shown and the dialog is closed.
                                // Otherwise the dialog stays open and Volley's message is logged
                                // and toasted; String.valueOf keeps the log call from receiving a
                                // null message.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> map = new HashMap<>();
                                map.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                map.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                map.put("bankId", array_bank_master.get(position).getBankID());
                                return map;
                            }
                        };
                        // Uses the AppController singleton's queue, not the appController field
                        // set in getView.
                        AppController.getInstance().addToRequestQueue(mHttpReq);
                    }
                });


            }
        });
        return itemView;
    }

}
