/*
 * Lists states with their country, each row carrying edit and delete icons. Delete opens a
 * confirmation dialog and posts the state id, plus entity and branch ids from the "EducationERP"
 * preferences, to the state delete service on a request queue created per click. A 200 status then
 * replaces R.id.frame with a new StateFragement. Edit sends no request: it stores the row's state
 * and country ids on the AppController application object, then shows EditStateFragement in the
 * same frame. Both paths need the context to be an AppCompatActivity whose application is an
 * AppController.
 */
package com.brireto.educationerp.adapter.Settings.Configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Settings.Configuration.EditStateFragement;
import com.brireto.educationerp.Fragement.Settings.Configuration.StateFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.CountrySpinnerName;
import com.brireto.educationerp.POJO.Settings.Configuration.StatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StateAdapter extends BaseAdapter {
    Context context;
    CountrySpinnerName countrySpinnerName;
    /**
     * Rows in display order. The position captured by each row's listeners indexes this list for
     * names and ids.
     */
    ArrayList<StatePOJO> state_pojo;
    ArrayList<CountrySpinnerName> country_spinner_list;
    LayoutInflater inflater;
    TextView state_name,country_name,error;
    FontAwesomeTextview delete_state,edit_state;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * Application object that carries the selected state and country ids to the edit screen;
     * reassigned in every getView call.
     */
    AppController appController;
    String   selected_state_id,selected_country_id;
    Spinner country_list_spinner;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source != null && blockCharacterSet.contains(("" + source))) {
                error.setVisibility(View.VISIBLE);
                error.setText("only text input");
                return "";
            }
            return null;
        }

    };

    /**
     * Stores the list by reference. Preferences and appController are fetched per row in getView
     * instead.
     */
    public StateAdapter(Context context, ArrayList<StatePOJO> state_pojo) {
        this.context = context;
        this.state_pojo = state_pojo;
    }


    @Override
    public int getCount() {
        // An empty list shows no rows.
        return state_pojo.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the StatePOJO; callers index state_pojo for the data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listViewItem = inflater.inflate(R.layout.list_state, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
       // Throws ClassCastException if the application class is not AppController.
       appController =(AppController) context.getApplicationContext();
        // These are final because the delete dialog, built later inside a click listener, reuses
        // them for its title and buttons.
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface typeface_fontwebapp = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        state_name = (TextView) listViewItem.findViewById(R.id.state_name);
        state_name.setText(state_pojo.get(position).getState_name());
        state_name.setTypeface(typeface_regular);
        country_name = (TextView) listViewItem.findViewById(R.id.country_name);
        country_name.setText(state_pojo.get(position).getCountry_name());
        country_name.setTypeface(typeface_regular);
        edit_state = (FontAwesomeTextview) listViewItem.findViewById(R.id.edit_state);
        delete_state = (FontAwesomeTextview) listViewItem.findViewById(R.id.delete_state);
        edit_state.setTypeface(typeface_fontwebapp);
        delete_state.setTypeface(typeface_fontwebapp);
        // Confirmation dialog: close and cancel only dismiss it, and confirm posts the deletion.
        delete_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getRootView().getContext());

                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View convertView_layout = inflater.inflate(R.layout.delete_item_country, null);
                alertDialog.setView(convertView_layout);

                final AlertDialog show = alertDialog.create();
                show.show();
                ImageView clostpopup = (ImageView) convertView_layout.findViewById(R.id.closepopup);
                Button cancel = (Button) convertView_layout.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) convertView_layout.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) convertView_layout.findViewById(R.id.title);
                TextView description = (TextView) convertView_layout.findViewById(R.id.description);
                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);


                cancel.setTypeface(typeface_semibold);

                okay_delete_item.setTypeface(typeface_semibold);


                clostpopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        show.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        show.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new RequestQueue is built on each confirm click, instead of using the
                        // AppController queue.
                        RequestQueue requestQueue = Volley.newRequestQueue(context);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/StateService.asmx/DeleteStateMasterData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The body is read as {"StateInformation":[{StatusCode,
                                    // DisplayMessage}]}. JSON errors, and a ClassCastException
                                    // from the activity cast below, are caught and only logged.
                                    JSONObject jsonObject = new JSONObject(response);
                                    Log.e("Response", response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("StateInformation");
                                    // On 200 the dialog closes, the message is toasted and a new
                                    // StateFragement replaces R.id.frame. state_pojo itself is not
                                    // changed by this adapter.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        show.dismiss();
                                        String date = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, date, Toast.LENGTH_SHORT).show();
                                        notifyDataSetChanged();
                                        StateFragement stateFragement = new StateFragement();
                                        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                        FragmentTransaction ft = fragmentManager.beginTransaction();
                                        ft.replace(R.id.frame, stateFragement);
                                        ft.commit();
                                    } else {
                                        // Any other status keeps the dialog open and shows the
                                        // server's message.
                                        JSONObject status_msg = jsonArray.getJSONObject(0);
                                        String messages = status_msg.getString("DisplayMessage");
                                        Toast.makeText(context, messages, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // With no network, a long toast appears and the dialog is
                                // dismissed. With network up, the error is logged and toasted
                                // while the dialog stays open. String.valueOf turns a null message
                                // into the text "null" for the log call.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    show.dismiss();
                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("stateId", state_pojo.get(position).getState_id());
                                return params;
                            }
                        };
                        requestQueue.add(stringRequest);
                    }
                });


            }
        });

        // Both ids are stored on the application object before the transaction commits, so they
        // are in place by the time EditStateFragement is created.
        edit_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSelected_StateID(state_pojo.get(position).getState_id());
                appController.setSelected_CountryId(state_pojo.get(position).getCountry_id());
                EditStateFragement editStateFragement = new EditStateFragement();
                FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.frame, editStateFragement);
                ft.commit();
            }
        });



        // The returned row keeps its listeners bound to this position.
        return listViewItem;
    }
}
