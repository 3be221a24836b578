/*
 * Shows each language as a list row with edit and delete icons, and runs both actions against a
 * remote language service. Tapping edit opens a dialog and fetches the stored name by id through
 * PostCallWSTask to prefill the field. Submitting that dialog posts the new name with a Volley
 * request; tapping delete opens a confirmation dialog whose OK button posts a delete. Both flows
 * read entity and branch ids from the "EducationERP" preferences. On a "200" status they replace
 * the fragment in R.id.frame with a new LanguageFragement to reload the list. The edit dialog's
 * views live in fields shared with the input filter and the callbacks, so they point at the most
 * recently opened edit dialog.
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
import com.brireto.educationerp.Fragement.Settings.Configuration.LanguageFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.LanguageMainPOJO;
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

public class LanguageAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so after binding it holds only the last row's title view.
     */
    TextView title_language;
    Context context;
    /**
     * Icon views whose glyphs come from the icon font set in getView.
     */
    FontAwesomeTextview edit_language,delete_language;
    ArrayList<LanguageMainPOJO> array_language;
    /**
     * The fields from here to error are assigned each time an edit dialog opens. The filter and
     * the request callbacks read them later, so opening a second edit dialog repoints them.
     */
    EditText update_language_name;
    LinearLayout update_language_btn;
    ImageView close ;
    TextView error;
    /**
     * Set in getView before any click listener can fire, then read inside each request's
     * getParams.
     */
    SharedPreferences sharedpreferences;
    /**
     * Holds only the prefill lookup parameters of the latest edit dialog; the update request
     * builds its own map.
     */
    Map<String,String> params;
    /**
     * Digits and the listed symbols; finding any one of them in inserted text blocks the whole
     * insertion.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    // Rejects input found in the blocked character set and shows an error
    private InputFilter filter = new InputFilter() {

        // Returning "" drops the entire inserted chunk, so pasting "ab1" inserts nothing, not
        // "ab"; returning null keeps the source as given. The error field must already point at a
        // dialog view, which the edit listener ensures by assigning it before calling setFilters.
        // Valid input typed afterwards leaves the error text showing.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Each inserted character is looked up in the blocked set, so a typed "5" and a
            // pasted "a5" are both blocked.
            for (int i = start; source != null && i < end; i++) {
                // indexOf yields -1 only when the character is absent from the blocked set.
                if (blockCharacterSet.indexOf(source.charAt(i)) != -1) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("only text input");
                    return "";
                }
            }
            return null;
        }
    };
    /**
     * The list is kept by reference and is never modified here; refreshing after an edit or delete
     * comes from replacing the fragment.
     */
    public LanguageAdapter(Context context,ArrayList<LanguageMainPOJO> array_language) {
        this.context = context;
        this.array_language = array_language;
    }

    @Override
    public int getCount() {
        return array_language.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, boxed, rather than the language entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call without reusing convertView, and loads the three
        // typefaces from assets each time.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View list = inflater.inflate(R.layout.list_language, parent, false);
        // Ids read from this file default to 0 when absent, so requests then carry "0".
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The icon font draws the edit and delete glyphs. The semibold and regular faces are also
        // captured by the delete listener below for its dialog text.
        Typeface typeface_common = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        title_language = (TextView) list.findViewById(R.id.title_language);
        title_language.setText(array_language.get(position).getLanguage_name());
        title_language.setTypeface(typeface_regular);
        edit_language = (FontAwesomeTextview) list.findViewById(R.id.edit_language);
        delete_language = (FontAwesomeTextview) list.findViewById(R.id.delete_language);
        edit_language.setTypeface(typeface_common);
        delete_language.setTypeface(typeface_common);
        edit_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The root view's context is used to build the dialog, so it is themed by the
                // window hosting the list.
                final AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                // Inflated without a parent because the dialog supplies its own container through
                // setView.
                final View dialogView1 = inflater.inflate(R.layout.update_popup_language, null);
                dialogBuilder1.setView(dialogView1);
                final   AlertDialog alertDialog = dialogBuilder1.create();
                alertDialog.show();
                // Repoints the shared field before setFilters below, since the filter writes to
                // error.
                error = dialogView1.findViewById(R.id.error);
                close = dialogView1.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                update_language_name = (EditText) dialogView1.findViewById(R.id.update_language_name);
                // setFilters replaces any filters declared on the view, so this filter is the only
                // one applied.
                update_language_name.setFilters(new InputFilter[]{filter});
                update_language_btn = (LinearLayout) dialogView1.findViewById(R.id.update_btn_language);
                params = new HashMap<String, String>();
                // Ids are sent as decimal strings, for example a stored 12 becomes "12".
                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                // position is captured as final, so this row's language id is sent even after
                // other rows are bound.
                params.put("languageId", array_language.get(position).getLanguage_id() );
                // Expects a LanguageInformation array whose element 0 carries StatusCode and
                // DisplayMessage, and whose element 1 carries the row. For example,
                // [{"StatusCode":"200"},{"LANGUAGENAME":"French"}] fills the field with French.
                GetJSONListener getJSONListener = new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jb = new JSONObject(jsonFromNet);
                            JSONArray ja_error = jb.getJSONArray("LanguageInformation");
                            JSONObject jb_error  = ja_error.getJSONObject(0);
                            if(jb_error.getString("StatusCode").equals("200")){
                                JSONObject  jb_data  = ja_error.getJSONObject(1);
                                String language_name = jb_data.getString("LANGUAGENAME");
                               // setText also runs the input filters, so a stored name containing
                               // any blocked character arrives as empty text and shows the error.
                               update_language_name.setText(language_name);
                            }else {
                                String message = jb_error.getString("DisplayMessage");
                                Toast.makeText(view.getRootView().getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed; the dialog stays open with an empty
                            // field.
                            e.printStackTrace();
                        }
                    }
                };

                // Runs asynchronously, so the prefill can land after the user has started typing
                // and overwrite it.
                PostCallWSTask task = new PostCallWSTask(context,params,getJSONListener);
                String url = "https://api.example/services/LanguageService.asmx/GetLanguageListById";
                task.execute(url);
                update_language_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an exactly empty string is rejected here. Spaces pass this check
                        // but are trimmed away in getParams.
                        if(update_language_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Field Required");

                        }else {

                            // Volley sends this as a form-encoded POST built from getParams, and
                            // delivers both callbacks on the main thread.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/services/LanguageService.asmx/InsertUpdateLanguage",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject jb = new JSONObject(response);
                                                JSONArray ja_error = jb.getJSONArray("LanguageInformation");
                                                JSONObject jo_error = ja_error.getJSONObject(0);
                                                // Success is only the exact string "200"; any other
                                                // code shows the server's DisplayMessage and keeps
                                                // the dialog open.
                                                if (jo_error.getString("StatusCode").equals("200")) {
                                                    String message = jo_error.getString("DisplayMessage");
                                                    alertDialog.dismiss();
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                    // This redraws from array_language, which is
                                                    // unchanged here; the visible reload comes from the
                                                    // fragment replacement below.
                                                    LanguageAdapter.this.notifyDataSetChanged();
                                                    // Reload the list by replacing the fragment
                                                    LanguageFragement languageFragement = new LanguageFragement();
                                                    // Requires the adapter's context to be an
                                                    // AppCompatActivity, otherwise the cast throws; the
                                                    // surrounding catch then swallows it after the toast
                                                    // has shown.
                                                    FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    // The activity layout must contain R.id.frame for
                                                    // the replacement to find its container.
                                                    transaction.replace(R.id.frame, languageFragement);
                                                    transaction.commit();
                                                } else {
                                                    String message = jo_error.getString("DisplayMessage");
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // When offline, the dialog closes with a network toast.
                                    // Otherwise the dialog stays open so the user can retry, and
                                    // the Volley message is logged and shown.
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        alertDialog.dismiss();
                                    } else {
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();

                                    params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

                                    params.put("languageId", array_language.get(position).getLanguage_id() );
                                    // Trimmed before sending, so " Hindi " goes out as "Hindi".
                                    params.put("languagename", update_language_name.getText().toString().trim());

                                       // Only the update sends userId; the delete sends entity,
                                       // branch and language ids.
                                       params.put("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                                    return params;
                                }
                            };
                            // Queued on the app-wide Volley queue held by AppController.
                            AppController.getInstance().addToRequestQueue(stringRequest);
                        }
                    }
                });

            }
        });

        delete_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder dialogBuilder3 = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                // The title and description text come from this layout; only their typefaces are
                // set here.
                final View dialogView3 = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder3.setView(dialogView3);

                final   AlertDialog alertDialog3 = dialogBuilder3.create();
                alertDialog3.show();
                // This local close shadows the close field, so the edit dialog's reference is left
                // untouched.
                ImageView close = dialogView3.findViewById(R.id.closepopup);
                Button cancel = dialogView3.findViewById(R.id.cancel);
                Button okay = dialogView3.findViewById(R.id.okay_delete_item);
                TextView title = dialogView3.findViewById(R.id.title);
                TextView description = dialogView3.findViewById(R.id.description);
                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                okay.setTypeface(typeface_semibold);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog3.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog3.dismiss();
                    }
                });

                // The confirmation dialog closes only on a "200" response or when offline. A
                // server error toast leaves it open for another try.
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/services/LanguageService.asmx/DeleteLanguageMasterData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jb = new JSONObject(response);
                                            JSONArray ja_error = jb.getJSONArray("LanguageInformation");
                                            JSONObject jo_error = ja_error.getJSONObject(0);
                                            // Uses the same LanguageInformation envelope as the
                                            // edit flow, with status and message in element 0.
                                            if(jo_error.getString("StatusCode").equals("200")){
                                                String message = jo_error.getString("DisplayMessage");
                                                alertDialog3.dismiss();
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                LanguageAdapter.this.notifyDataSetChanged();
                                                // Reload the list by replacing the fragment
                                                LanguageFragement languageFragement = new LanguageFragement();
                                                // Same AppCompatActivity precondition and fragment
                                                // reload as the update path.
                                                FragmentManager manager= ((AppCompatActivity)context).getSupportFragmentManager();
                                                FragmentTransaction transaction =  manager.beginTransaction();
                                                transaction.replace(R.id.frame,languageFragement);
                                                transaction.commit();
                                            }else{
                                                String message = jo_error.getString("DisplayMessage");
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Mirrors the update's error handling: when offline it dismisses,
                                // otherwise it logs and shows the Volley message.
                                if(!Utilities.isNetworkAvailable(context)){
                                    Toast.makeText(context,  "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    alertDialog3.dismiss();
                                }else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // Reads the id for the row captured when the delete icon was
                                // bound, at the moment the body is built.
                                params.put("languageId",array_language.get(position).getLanguage_id());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                });
            }
        });
        // The row is returned with both icon listeners attached; nothing is sent until a dialog
        // button is pressed.
        return list;

    }
}
