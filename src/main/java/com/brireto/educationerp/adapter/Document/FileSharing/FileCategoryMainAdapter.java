/*
 * Shows a list of file categories, one row per FileCategoryMainPOJO, each with a name and edit and
 * delete icons. Tapping delete opens a confirm dialog. Confirming posts the entity id, branch id
 * and category id through the Volley queue; on a "200" status it shows the server message and
 * swaps a new FileCategoryFragement into R.id.frame. Tapping edit opens an update dialog and asks
 * the server for the category by id to prefill the name. Saving posts the new name plus the user
 * id through PostCallWSTask and replaces the fragment the same way on success. Entity, branch and
 * user ids come from the "EducationERP" preferences, with "0" sent when a key is unset.
 */
package com.brireto.educationerp.adapter.Document.FileSharing;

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
import com.brireto.educationerp.Fragement.Document.FileSharing.FileCategoryFragement;
import com.brireto.educationerp.POJO.Document.FileSharing.FileCategoryMainPOJO;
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
 * Adapter whose rows both display categories and launch edit and delete calls to the server. The
 * hosting context must be an AppCompatActivity, because the success handlers cast it to reach the
 * fragment manager.
 */
public class FileCategoryMainAdapter extends BaseAdapter {
    /**
     * These fields are reassigned on every getView call, so the view fields hold whatever the most
     * recently built row set. Click handlers rely on captured final locals and the captured
     * position instead.
     */
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Request parameters for the edit flow, shared across rows. The map is replaced with a fresh
     * one right before each edit-dialog lookup and each save, so values from one request never
     * carry into the next.
     */
    Map<String, String> params;
    TextView cat_name;
    FontAwesomeTextview edit_cat, delete_cat;
    /**
     * Backing list, kept by reference, so the count and row text follow whatever the caller's list
     * holds when the list is next drawn.
     */
    ArrayList<FileCategoryMainPOJO> array_file_category;
    Context context;

    public FileCategoryMainAdapter(Context context, ArrayList<FileCategoryMainPOJO> array_file_category) {
        this.context = context;
        this.array_file_category = array_file_category;
    }

    @Override
    public int getCount() {
        // Row count; an empty list yields zero rows, and getView is then never called.
        return array_file_category.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the POJO, so code that needs the category data must
        // index array_file_category.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id stays tied to a category only while the list order
        // does not change.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and convertView is not used, so each row gets its
        // own widgets and listeners bound to this position.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_file_category, null);
        // Source of the logged-in entity, branch and user ids that are read when request
        // parameters are built.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Icon font for the edit and delete glyphs; the two Raleway faces below style the text in
        // the row and in both dialogs.
        final Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        cat_name = (TextView) view.findViewById(R.id.cat_name);
        cat_name.setTypeface(typeface_regular);

        edit_cat = (FontAwesomeTextview) view.findViewById(R.id.edit_cat);
        delete_cat = (FontAwesomeTextview) view.findViewById(R.id.delete_cat);
        edit_cat.setTypeface(fontAwesomeFont);
        delete_cat.setTypeface(fontAwesomeFont);

        // Only the name is shown; the category id is read later from the same position when a
        // request is built.
        cat_name.setText(array_file_category.get(position).getFileCategoryName());

        delete_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the row's root view context, the window the list is
                // drawn in, rather than from the adapter's stored context.
                final AlertDialog.Builder builder =new AlertDialog.Builder(view.getRootView().getContext());

                LayoutInflater inflater =(LayoutInflater)view.getRootView().getContext().getSystemService(view.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                // The confirm layout supplies the close icon, cancel and okay buttons, title and
                // description that are looked up below.
                final View dialog_layout =inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialog_layout);
                final AlertDialog alert =builder.create();
                alert.show();

                ImageView close_popup =(ImageView)dialog_layout.findViewById(R.id.closepopup);
                Button cancel =(Button)dialog_layout.findViewById(R.id.cancel);
                Button okay =(Button)dialog_layout.findViewById(R.id.okay_delete_item);
                TextView title =(TextView)dialog_layout.findViewById(R.id.title);
                TextView msg =(TextView)dialog_layout.findViewById(R.id.description);
                title.setTypeface(typeface_semibold);
                msg.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                okay.setTypeface(typeface_semibold);

                // The close icon and cancel only dismiss the dialog and send no request.
                close_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });

                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Posts the delete as form parameters taken from getParams. The reply is
                        // expected to be a JSON object whose FileCategoryInformation array holds
                        // StatusCode and DisplayMessage in its first element.
                        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageFileCategoryService.asmx/DeleteFileCategoryData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            JSONArray jsonArray = obj.getJSONArray("FileCategoryInformation");
                                            // Only the exact string "200" counts as success. Any
                                            // other code leaves the dialog open and shows the
                                            // server's message.
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                alert.dismiss();
                                                Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                                // Redraws rows from the current list; the fragment
                                                // replacement that follows swaps a new
                                                // FileCategoryFragement into R.id.frame.
                                                notifyDataSetChanged();

                                                FileCategoryFragement fileCategoryFragement = new FileCategoryFragement();
                                                // The cast requires the adapter's context to be an
                                                // AppCompatActivity. Any other context throws
                                                // ClassCastException, which the catch below prints
                                                // as a stack trace.
                                                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame, fileCategoryFragement);
                                                transaction.commit();
                                            } else {
                                                String errormsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, errormsg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            // Malformed JSON, a missing array or element, or a
                                            // failed cast ends up here. The dialog stays open and
                                            // nothing further is shown to the user.
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Separates an offline device, where the dialog is
                                        // dismissed with a fixed message, from a server or
                                        // protocol failure, where the dialog stays open so okay
                                        // can be tapped again.
                                        boolean connected = Utilities.isNetworkAvailable(context);
                                        if (!connected) {
                                            Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                            alert.dismiss();
                                        } else {
                                            // String.valueOf turns a null message into "null", so
                                            // the log call still has text.
                                            Log.e("error ", String.valueOf(error.getMessage()));
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                        ) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // A missing key falls back to 0: a stored value of 12 is sent as
                                // "12", and an unset key is sent as "0". filecategoryId is read
                                // when Volley builds the body, using the position captured by this
                                // row.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("filecategoryId", array_file_category.get(position).getFileCategoryId());

                                return params;
                            }
                        };

                        // The request is queued, and the listeners above run only later, when the
                        // reply or error arrives.
                        AppController.getInstance().addToRequestQueue(postRequest);

                    }
                });
            }
        });

        edit_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder =new AlertDialog.Builder(view.getRootView().getContext());

                LayoutInflater inflater =(LayoutInflater)view.getRootView().getContext().getSystemService(view.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                // The update layout supplies the close icon, the cat_name text field, an error
                // label and the save area.
                final View dialog_layout =inflater.inflate(R.layout.update_file_cat, null);
                builder.setView(dialog_layout);
                final AlertDialog alert =builder.create();
                alert.show();

                ImageView close =(ImageView)dialog_layout.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });

                final EditText cat =(EditText)dialog_layout.findViewById(R.id.cat_name);
                final TextView error =(TextView)dialog_layout.findViewById(R.id.error);
                LinearLayout save =(LinearLayout)dialog_layout.findViewById(R.id.update_cat_popup);

                // Lookup parameters for reading one category by id, so that the text field can be
                // prefilled.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("filecategoryId", array_file_category.get(position).getFileCategoryId());
                // Started as soon as the dialog opens, with the result delivered through
                // onRemoteCallComplete. Until that callback sets the text, the field stays as
                // inflated, and a save tapped before then can trip the empty-name check.
                new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = obj.getJSONArray("FileCategoryInformation");
                            // On success the category record is the array's second element, after
                            // the status entry. Only its name is used, to fill the text field.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                String id = jsonArray.getJSONObject(1).getString("FILEUPLOADCATEGORYID");
                                String filecategoryname = jsonArray.getJSONObject(1).getString("UPLOADCATEGORYNAME");
                                cat.setText(filecategoryname);
                            }else{
                                String errormsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, errormsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageFileCategoryService.asmx/GetFileCategoryDataById");

                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a completely empty name is rejected; a name made of spaces passes
                        // and is sent as typed.
                        if(cat.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category Name is Required");
                        }else{
                            error.setVisibility(View.GONE);
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("filecategoryId", array_file_category.get(position).getFileCategoryId());
                            // The name goes out alongside the row's category id and the logged-in
                            // user id; userId also falls back to "0" when unset.
                            params.put("filecategoryname", cat.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject obj = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = obj.getJSONArray("FileCategoryInformation");
                                        // Same status convention as the delete. "200" dismisses
                                        // the dialog, shows the message and replaces the fragment;
                                        // anything else keeps the dialog open with the server's
                                        // message.
                                        if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                            alert.dismiss();
                                            Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                            FileCategoryFragement fileCategoryFragement = new FileCategoryFragement();
                                            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, fileCategoryFragement);
                                            transaction.commit();
                                        }else{
                                             String errormsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, errormsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ManageFileCategoryService.asmx/InsertUpdateFileCategoryDate");

                        }

                    }
                });
            }
        });

        // The returned row carries its own listeners bound to position, so its clicks act on
        // whatever category sits at that index in the list when they fire.
        return view;
    }
}
