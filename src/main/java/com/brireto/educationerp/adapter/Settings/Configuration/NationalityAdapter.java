/*
 * Backs a list of nationalities where each row shows a name with edit and delete icons, and each
 * icon opens a dialog that talks to the nationality web service. Edit first fetches the current
 * name by id to prefill an input box, then posts the changed name. Delete asks for confirmation
 * and then posts the id. Every request carries entity and branch ids read from the "EducationERP"
 * shared preferences, and a 200 status swaps a new NationalityFragement into R.id.frame. Each
 * dialog opening overwrites the dialog widgets and request parameters held in fields, and the name
 * filter writes to the error field of the latest edit dialog.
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
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Settings.Configuration.NationalityFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.NationalityMainPOJO;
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

public class NationalityAdapter extends BaseAdapter {

    Context context;
    /**
     * Rows in display order. The position captured by each row's listeners indexes this list for
     * the title and for the nationalityId sent to the server; nothing in this class adds or
     * removes entries.
     */
    ArrayList<NationalityMainPOJO> array_nationality;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call and every edit-dialog opening, so these hold the widgets of
     * the most recent row or dialog. The input filter writes its message to error.
     */
    TextView title_nationality,error;
    FontAwesomeTextview delete_nationality,edit_nationality;
    SharedPreferences sharedpreferences;
    EditText update_nationality_name;
    /**
     * Parameters for the prefill lookup, rebuilt each time an edit dialog opens.
     */
    Map<String, String> params;
    LinearLayout update_nationality_btn;
    ImageView close;

    /**
     * Keeps the caller's list by reference. The inflater and preferences are not fetched here but
     * in each getView call.
     */
    public NationalityAdapter(Context context, ArrayList<NationalityMainPOJO> array_nationality) {
        this.context = context;
        this.array_nationality = array_nationality;
    }

    @Override
    public int getCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return array_nationality.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the NationalityMainPOJO: getItem(3) yields the Integer
        // 3, and callers must index array_nationality for the data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listViewItem = inflater.inflate(R.layout.list_nationality, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface typeface_fontwebapp = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        title_nationality = (TextView) listViewItem.findViewById(R.id.title_nationality);
        title_nationality.setText(array_nationality.get(position).getNationality_title());
        title_nationality.setTypeface(typeface_regular);

        delete_nationality = (FontAwesomeTextview) listViewItem.findViewById(R.id.delete_nationality);
        edit_nationality   = (FontAwesomeTextview) listViewItem.findViewById(R.id.edit_nationality);
        edit_nationality.setTypeface(typeface_fontwebapp);
        delete_nationality.setTypeface(typeface_fontwebapp);
        // The dialog is shown first, then its widgets are looked up, the filter is attached and
        // the prefill request is started, so the text box exists before the lookup result is
        // written into it.
        edit_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the context of the clicked view's root.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getRootView().getContext());

                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView_layout = inflater.inflate(R.layout.update_popup_nationality, null);
                alertDialog.setView(convertView_layout);

                final AlertDialog show = alertDialog.create();
                show.show();

                update_nationality_name = (EditText) convertView_layout.findViewById(R.id.update_nationality_name);
                // Blocks symbols and digits as they are entered; see the filter field below.
                update_nationality_name.setFilters(new InputFilter[]{filter});
                update_nationality_btn = (LinearLayout) convertView_layout.findViewById(R.id.update_btn);
                error = (TextView) convertView_layout.findViewById(R.id.error);
                close = (ImageView) convertView_layout.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        show.dismiss();
                    }
                });
                // Login ids fall back to 0 when the preference key is missing. For example, a
                // stored entity id of 12 is sent as "12", and an absent one as "0".
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("nationalityId", array_nationality.get(position).getNationality_id());

                // PostCallWSTask posts params and passes the raw response body to
                // onRemoteCallComplete.
                PostCallWSTask update_nationality = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(jsonFromNet);
                            // The body is read as {"NationalityInformation":[status, record]}:
                            // element 0 carries StatusCode and DisplayMessage, and element 1 holds
                            // NATIONALITYNAME. A missing key or element throws, and the catch only
                            // logs it, so the box stays unfilled.
                            JSONArray jsonArray = jsonObject.getJSONArray("NationalityInformation");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            if (jsonObject1.getString("StatusCode").equals("200")) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(1);
                                String nationality_name = jsonObject2.getString("NATIONALITYNAME");
                                update_nationality_name.setText(nationality_name);
                            } else {
                                // Any status other than "200" keeps the dialog open and shows the
                                // server's message from element 0.
                                JSONObject status_msg = jsonArray.getJSONObject(0);
                                String message = status_msg.getString("DisplayMessage");
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
                update_nationality.execute("https://school-portal.example/services/NationalityService.asmx/GetNationalityListById");

                update_nationality_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an exactly empty box is refused. The check runs on the untrimmed
                        // text, while the value sent in getParams is trimmed.
                        if (update_nationality_name.getText().toString().equals("")) {
                            error.setVisibility(view.VISIBLE);
                            error.setText("Field Required");
                        } else {
                            // Posts to the insert-or-update service on the shared queue from
                            // AppController.getInstance().
                            StringRequest update_nationality = new StringRequest(Request.Method.POST, "https://school-portal.example/services/NationalityService.asmx/InsertUpdateNationality", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONArray jsonArray = jsonObject.getJSONArray("NationalityInformation");
                                        // On 200 the dialog closes and the server message is
                                        // toasted. A new NationalityFragement then replaces
                                        // whatever R.id.frame holds. array_nationality itself is
                                        // not changed, so notifyDataSetChanged alone redraws the
                                        // same names.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            show.dismiss();
                                            String date = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, date, Toast.LENGTH_SHORT).show();
                                            notifyDataSetChanged();
                                            NationalityFragement nationalityFragement = new NationalityFragement();
                                            // Requires the adapter's context to be an
                                            // AppCompatActivity. Any other context throws
                                            // ClassCastException here, which the surrounding catch
                                            // only logs.
                                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction ft = fragmentManager.beginTransaction();
                                            ft.replace(R.id.frame, nationalityFragement);
                                            ft.commit();
                                        } else {
                                            String date = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, date, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // NetworkError gets a fixed connectivity message; any other
                                    // failure shows Volley's own message.
                                    if (error instanceof NetworkError) {
                                        Toast.makeText(context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("nationalityId", array_nationality.get(position).getNationality_id());
                                    params.put("nationalityname", update_nationality_name.getText().toString().trim());
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                                    return params;
                                }
                            };
                            AppController.getInstance().addToRequestQueue(update_nationality);
                        }
                    }
                });
            }
        });
        // Confirmation dialog with close, cancel and confirm buttons. Only confirm sends a
        // request; the other two just dismiss.
        delete_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getRootView().getContext());

                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Reuses the country delete layout for the confirmation text and buttons.
                View convertView_layout = inflater.inflate(R.layout.delete_item_country, null);
                alertDialog.setView(convertView_layout);

                final AlertDialog show = alertDialog.create();
                show.show();
                ImageView clostpopup = (ImageView) convertView_layout.findViewById(R.id.closepopup);
                Button cancel = (Button) convertView_layout.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) convertView_layout.findViewById(R.id.okay_delete_item);
                Typeface typeface_sematibold_popup = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
                Typeface typeface_regular_popup = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
                TextView title = (TextView) convertView_layout.findViewById(R.id.title);
                TextView description = (TextView) convertView_layout.findViewById(R.id.description);
                title.setTypeface(typeface_sematibold_popup);
                description.setTypeface(typeface_regular_popup);


                cancel.setTypeface(typeface_sematibold_popup);

                okay_delete_item.setTypeface(typeface_sematibold_popup);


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
                        // Posts this row's ids to the nationality delete service on the shared
                        // AppController queue.
                        StringRequest Delete_Nationality = new StringRequest(Request.Method.POST, "https://school-portal.example/services/NationalityService.asmx/DeleteNationalityMasterData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("NationalityInformation");
                                    // Status handling matches the update path: 200 closes the
                                    // dialog and replaces the fragment, while anything else leaves
                                    // the dialog open with the server's message.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        show.dismiss();
                                        String date = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, date, Toast.LENGTH_SHORT).show();
                                        notifyDataSetChanged();
                                        NationalityFragement nationalityFragement = new NationalityFragement();
                                        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                        FragmentTransaction ft = fragmentManager.beginTransaction();
                                        ft.replace(R.id.frame, nationalityFragement);
                                        ft.commit();
                                    } else {
                                        JSONObject status_msg = jsonArray.getJSONObject(0);
                                        String messages = status_msg.getString("DisplayMessage");
                                        Toast.makeText(context, messages, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Unlike the update path, network and server failures alike show
                                // Volley's message here.
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // The delete call sends only entityId, branchId and nationalityId,
                                // and no userId.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("nationalityId", array_nationality.get(position).getNationality_id());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(Delete_Nationality);
                    }
                });

            }
        });

        // The returned row keeps its edit and delete listeners bound to this position.
        return listViewItem;
    }
 /* characters rejected in the nationality name input */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    /**
     * A single filter instance is shared by every edit dialog. Its message goes to whatever error
     * currently holds, which the edit click assigns before calling setFilters. Typing "ab" passes
     * unchanged, while typing "@" is dropped and shows "only text input".
     */
    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Each inserted character is looked up in the set, so a typed "5" and a pasted "a5"
            // are both blocked. Returning "" drops the input; null keeps it.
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

}
