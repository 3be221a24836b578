/*
 * Shows each CountryPOJO as a row with its name and edit and delete icons. Edit opens a popup that
 * first posts the country id to fetch the current name into a text field guarded by a character
 * filter. The create button then validates the field and posts the ids, the trimmed name and the
 * user id to save it. Delete confirms in a dialog and posts through Volley. Every successful call
 * replaces R.id.frame with a new CountryFragement, and every failure toasts the server's
 * DisplayMessage. The filter writes to the popup's error view, so that view must be looked up
 * before the filter is installed.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Settings.Configuration.CountryFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.CountryPOJO;
import com.brireto.educationerp.R;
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

public class CountryAdapter extends BaseAdapter{
    /**
     * Characters rejected by the filter: symbols and the digits 0 to 9.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    // Rejects input that matches the blocked characters and shows an error
    private InputFilter filter = new InputFilter() {

        // Scans only the inserted range start..end, char by char. Pasting "India1" finds '1' at
        // the last index and returns "", which drops the whole paste, not just the digit.
        // Returning null accepts the text as typed. Once shown, the error message is not cleared
        // by this filter.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Each inserted character is looked up in the blocked set, so a digit or symbol is
            // rejected even inside longer mixed text.
            for (int i = start; source != null && i < end; i++) {
                if (blockCharacterSet.indexOf(source.charAt(i)) != -1) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("only text input");
                    return "";
                }
            }
            return null;
        }
    };
    ArrayList<CountryPOJO> array_country_list;
    public String TOTAL_LIST_ITEMS;
    SharedPreferences sharedpreferences;
    Context context;
    LayoutInflater inflater;
    /**
     * error and new_country_name are reassigned each time an edit popup opens, so they always
     * point at the most recent popup. The filter and the create button both use them.
     */
    TextView title_country,new_country_name,error;
    ArrayList<CountryPOJO> country_title;
    FontAwesomeTextview edit_country,delete_country;
    CountryAdapter countryAdapter;
    ListView list_country;
    Map<String, String> params;
    /**
     * Keeps the list reference as given. The context must be an AppCompatActivity, because
     * successful calls cast it to run fragment transactions.
     */
    public CountryAdapter(Context context, ArrayList<CountryPOJO> country_title) {
        this.context=context;
        this.country_title=country_title;
    }

    @Override
    public int getCount() {
        // Row count is the list size, so an empty list renders nothing.
        return country_title.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the Integer position rather than the CountryPOJO. The handlers read
        // country_title by the captured position.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and reloads three fonts; convertView is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_country, parent, false);
        // The click handlers and getParams read this field later, so it must be set here before
        // any click.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface semiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        title_country=(TextView)itemView.findViewById(R.id.title_country);
        title_country.setText(country_title.get(position).getCountry_name());

        edit_country=(FontAwesomeTextview) itemView.findViewById(R.id.edit_country);
        edit_country.setTypeface(face);
        title_country.setTypeface(regular);
        edit_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mbuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater factory = (LayoutInflater)v.getRootView().getContext().getSystemService(v.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                final View update_popup = factory.inflate(R.layout.update_popup_country, null);
                mbuilder.setView(update_popup);
                final AlertDialog dialog = mbuilder.create();
                dialog.show();
                // error is assigned before setFilters below, because the filter writes to it as
                // soon as the user types.
                error=(TextView)update_popup.findViewById(R.id.error);
                new_country_name=(TextView)update_popup.findViewById(R.id.new_country_name);
                new_country_name.setFilters(new InputFilter[]{filter});
                ImageView close=(ImageView)update_popup.findViewById(R.id.close);
                TextView btn_title=(TextView)update_popup.findViewById(R.id.btn_title);
                FontAwesomeTextview check_country=(FontAwesomeTextview)update_popup.findViewById(R.id.check_country);
                TextView title_popup=(TextView)update_popup.findViewById(R.id.title_popup);
                LinearLayout create_btn=(LinearLayout)update_popup.findViewById(R.id.create_btn);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // params is a shared field. This map for the lookup is built first, and the create
                // button later replaces the field with a new map.
                params = new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                // The lookup and the delete send the id under "countryid", while the update sends
                // "countryId". Each key is kept exactly as its endpoint receives it.
                params.put("countryid",country_title.get(position).getCountry_id());

                // The listener gets the raw response string for the lookup. Any exception inside
                // is printed and swallowed, leaving the field as it was.
                PostCallWSTask task_update_country = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Response", response);
                            JSONArray country_array = jsonObj.getJSONArray("CountryInformation");
                            if (country_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // Element 0 of the array holds the status and element 1 holds the
                                // country row. If the array has only one element, getJSONObject(1)
                                // throws into the catch and the field is not prefilled.
                                String countryname=country_array.getJSONObject(1).getString("COUNTRYNAME");
                                new_country_name.setText(countryname);
                            } else {
                                String displayMessage = country_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Starts the lookup with the service URL passed to execute.
                task_update_country.execute("https://campus-portal.example/services/CountryService.asmx/GetCountryListById");

                create_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty field shows "Field Required" and sends nothing. The check uses
                        // the untrimmed text.
                        if(new_country_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Field Required");
                        }
                        else {

                            // A fresh map replaces the lookup's map and adds the user id, which
                            // also defaults to 0 when the key is missing.
                            params = new HashMap<>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("countryId",country_title.get(position).getCountry_id());
                            // Surrounding spaces are removed only from the value sent.
                            params.put("countryname",new_country_name.getText().toString().trim());
                            params.put("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            PostCallWSTask task_new_country = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String response) throws JSONException {
                                    try {
                                        JSONObject jsonObj = new JSONObject(response);
                                        Log.e("Response", response);
                                        JSONArray country_array = jsonObj.getJSONArray("CountryInformation");
                                        // On "200" the message is shown, the popup closed and the
                                        // country list fragment replaced. Other statuses keep the
                                        // popup open with the server's message.
                                        if (country_array.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            String displayMessage = country_array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            CountryFragement countryFragement = new CountryFragement();
                                            FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, countryFragement);
                                            fragmentTransaction.commit();

                                        } else {
                                            String displayMessage = country_array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            task_new_country.execute("https://campus-portal.example/services/CountryService.asmx/InsertUpdateCountry");

                        }
                    }
                });


            }
        });

        delete_country=(FontAwesomeTextview) itemView.findViewById(R.id.delete_country);
        delete_country.setTypeface(face);
        // Delete works in three steps: a confirmation dialog, a POST through Volley, and a
        // fragment reload on success.
        delete_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mbuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater factory = (LayoutInflater)v.getRootView().getContext().getSystemService(v.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                final View delete_item = factory.inflate(R.layout.delete_item_country, null);
                mbuilder.setView(delete_item);
                final AlertDialog dialog = mbuilder.create();
                dialog.show();
                ImageView cancel_popup=(ImageView)delete_item.findViewById(R.id.closepopup);
                Button bt_close=(Button)delete_item.findViewById(R.id.cancel);
                Button bt_delete=(Button)delete_item.findViewById(R.id.okay_delete_item);
                TextView titlefont_register=(TextView)delete_item.findViewById(R.id.title);
                TextView description_register=(TextView)delete_item.findViewById(R.id.description);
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
                        // Each confirmed delete builds its own request queue.
                        RequestQueue queue = Volley.newRequestQueue(context);
                        StringRequest sr = new StringRequest(Request.Method.POST, "https://campus-portal.example/services/CountryService.asmx/DeleteCountryMasterData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObj = new JSONObject(response);
                                    Log.e("Response", response);
                                    JSONArray country_array = jsonObj.getJSONArray("CountryInformation");
                                    // Same response shape as the lookup: status and DisplayMessage
                                    // sit in element 0 of "CountryInformation".
                                    if (country_array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        String displayMessage = country_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                        // The list is not changed locally, so the rows only differ
                                        // after the new CountryFragement replaces the frame.
                                        notifyDataSetChanged();
                                        CountryFragement countryFragement=new CountryFragement();
                                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, countryFragement);
                                        fragmentTransaction.commit();
                                    } else {
                                        String displayMessage = country_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Only the no-network case closes the dialog. Other errors leave
                                // it open with the error text shown.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                } else {
                                    // VolleyError.getMessage() may be null, so it is passed
                                    // through String.valueOf before logging.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("countryid", country_title.get(position).getCountry_id());
                                return params;
                            }
                        };
                        queue.add(sr);
                    }
                });

            }
        });

        return itemView;
    }
}
