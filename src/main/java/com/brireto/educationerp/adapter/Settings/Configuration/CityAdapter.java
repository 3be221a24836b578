/*
 * Shows each CityPOJO as a list row with its city, state and country names, and wires the row's
 * edit and delete icons. Delete opens a confirmation dialog. Confirming it posts the entity and
 * branch ids from the "EducationERP" shared preferences, plus the city id, through Volley. A "200"
 * status dismisses the dialog and swaps a new CityFragement into R.id.frame. Edit stores the city
 * id in the application's AppController before swapping in EditCityFragement. getView assigns the
 * shared preferences and controller fields that the click callbacks read later.
 */
package com.brireto.educationerp.adapter.Settings.Configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import android.widget.LinearLayout;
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
import com.brireto.educationerp.Fragement.Settings.Configuration.CityFragement;
import com.brireto.educationerp.Fragement.Settings.Configuration.EditCityFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.CityPOJO;
import com.brireto.educationerp.POJO.Settings.Configuration.CountryListForCity;
import com.brireto.educationerp.POJO.Settings.Configuration.StateListForCity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityAdapter extends BaseAdapter{
    /**
     * Characters that the filter below refuses: symbols and the ten digits.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    // Rejects input that matches the blocked characters and shows an error
    private InputFilter filter = new InputFilter() {

        // The whole inserted chunk is turned into a string and tested as a substring of the
        // blocked set. Typing "5" is found, so returning "" discards it. Typing "a" is not found,
        // so returning null keeps the input unchanged.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(("" + source))) {
                error.setVisibility(View.VISIBLE);
                error.setText("only text input");
                return "";
            }
            return null;
        }
    };
    Context context;
    LayoutInflater inflater;
    ArrayList<CityPOJO> city_pojo;
    /**
     * These view fields are overwritten on every getView call, so they hold the most recently
     * built row. The listeners work from the captured position instead.
     */
    TextView city_name,state_name,country_name;
    FontAwesomeTextview edit_city,delete_city;
    AlertDialog.Builder mbuilder;
    AlertDialog dialog1;
    ArrayList<CountryListForCity> country_spinner_city;
    ArrayList<StateListForCity> state_spinner_city;
    Spinner country_spinner,state_spinner;
    Map<String, String> params;
    AppController appController;
    TextView error;
    LinearLayout update_btn_city;
    String selected_country_id,selected_state_id,selected_city_id;
    PostCallWSTask postcalltask;
    SharedPreferences sharedpreferences;
    /**
     * Keeps the list reference as given. getView casts the context to AppCompatActivity for
     * fragment transactions and casts its application context to AppController, so both must hold
     * or a ClassCastException follows.
     */
    public CityAdapter(Context context, ArrayList<CityPOJO> city_pojo) {
        this.context=context;
        this.city_pojo=city_pojo;
    }
    @Override
    public int getCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return city_pojo.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer position, not the CityPOJO. The click handlers read city_pojo
        // directly with the captured position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is not reused: each call inflates a fresh row and reloads all three
        // typefaces from assets.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_city, parent, false);
        Typeface face = Typeface.createFromAsset(this.context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Assigned here rather than in the constructor, so the delete request's getParams relies
        // on at least one row having been built.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface semiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        appController=(AppController) context.getApplicationContext();
        city_name=(TextView)itemView.findViewById(R.id.city_name);
        state_name=(TextView)itemView.findViewById(R.id.state_name);
        country_name=(TextView)itemView.findViewById(R.id.country_name);

        city_name.setTypeface(semiBold);
        state_name.setTypeface(regular);
        country_name.setTypeface(regular);

        // position indexes city_pojo directly. The ListView only asks for positions below
        // getCount, which keeps it in range.
        city_name.setText(city_pojo.get(position).getCity_name());
        state_name.setText(city_pojo.get(position).getState_name());
        country_name.setText(city_pojo.get(position).getCountry_name());

        edit_city=(FontAwesomeTextview)itemView.findViewById(R.id.edit_city);
        delete_city=(FontAwesomeTextview)itemView.findViewById(R.id.delete_city);

        edit_city.setTypeface(face);
        delete_city.setTypeface(face);

        delete_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mbuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater factory = (LayoutInflater)v.getRootView().getContext().getSystemService(v.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                final View delete_item = factory.inflate(R.layout.delete_item_country, null);
                mbuilder.setView(delete_item);
                // Final so the nested cancel, close and delete listeners can all dismiss the same
                // dialog.
                final AlertDialog dialog = mbuilder.create();
                dialog.show();
                ImageView cancel_popup= (ImageView) delete_item.findViewById(R.id.closepopup);
                Button bt_close= (Button) delete_item.findViewById(R.id.cancel);
                Button bt_delete= (Button) delete_item.findViewById(R.id.okay_delete_item);
                TextView titlefont_register= (TextView) delete_item.findViewById(R.id.title);
                TextView description_register= (TextView) delete_item.findViewById(R.id.description);
                titlefont_register.setTypeface(semiBold);
                description_register.setTypeface(regular);
                bt_close.setTypeface(semiBold);
                bt_delete.setTypeface(semiBold);
                cancel_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                bt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                bt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new request queue is created for each confirmed delete.
                        RequestQueue queue = Volley.newRequestQueue(context);
                        StringRequest sr = new StringRequest(Request.Method.POST, "https://campus-portal.example/services/CityService.asmx/DeleteCityMasterData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The response is expected to be an object whose
                                    // "CityInformation" array carries StatusCode and
                                    // DisplayMessage in element 0. Any parse failure, such as a
                                    // missing array, is only printed, and the dialog stays open.
                                    JSONObject jsonObj = new JSONObject(response);
                                    Log.e("Response", response);
                                    JSONArray city_array = jsonObj.getJSONArray("CityInformation");
                                    // The status is compared as the string "200". Any other value
                                    // shows the server's message and leaves the dialog open, so
                                    // the user can retry or cancel.
                                    if (city_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        String displayMessage = city_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        // The backing list is not edited here, so this redraws the
                                        // same rows. The screen is then replaced by a new
                                        // CityFragement in R.id.frame.
                                        notifyDataSetChanged();
                                        CityFragement cityFragement=new CityFragement();
                                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, cityFragement);
                                        fragmentTransaction.commit();
                                    } else {
                                        String displayMessage = city_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The dialog is closed only when the network is down. For other
                                // Volley errors it stays open after the toast.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                } else {
                                    // VolleyError.getMessage() can be null, so it is passed
                                    // through String.valueOf before logging.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // getInt falls back to 0, so missing login keys are sent as "0".
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("cityId", city_pojo.get(position).getCity_id());
                                return params;
                            }
                        };
                        queue.add(sr);
                    }
                });

            }
        });
        edit_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected id is stored in the app-wide controller before the swap. The new
                // EditCityFragement receives no arguments, so this is the only handoff made here.
                appController.setSelctedCityId(city_pojo.get(position).getCity_id());
                EditCityFragement editCityFragement=new EditCityFragement();
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, editCityFragement);
                fragmentTransaction.commit();
            }
        });
        return itemView;
    }
}
