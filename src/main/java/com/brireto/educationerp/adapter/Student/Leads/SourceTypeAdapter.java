/*
 * Lists lead source types as rows and lets the user edit or delete each one through web-service
 * calls. For each row, getView binds the name and attaches two click handlers. The edit handler
 * opens a dialog, fetches the record to fill its text box, then posts the changed name. The delete
 * handler opens a confirmation dialog, then posts the delete. Every request sends the entity and
 * branch ids read from SharedPreferences. A success reply closes the dialog and swaps a new
 * SourceTypeFragement into R.id.frame, which rebuilds the list; any other reply shows the server's
 * message as a toast.
 */
package com.brireto.educationerp.adapter.Student.Leads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

import com.brireto.educationerp.Fragement.Student.Leads.SourceTypeFragement;
import com.brireto.educationerp.POJO.Student.Leads.SourceTypePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list belongs to the caller, and rows read from it by position, so items must not be removed
 * while a dialog opened from a row is still waiting on a reply.
 */
public class SourceTypeAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<SourceTypePOJO> array_source_type;

    /**
     * These are shared by all rows and reassigned on every getView or edit click, so they hold
     * only the most recently bound row's views; the click handlers work through their own captured
     * locals or these latest values.
     */
    TextView source_name, error;

    /**
     * Assigned in getView, so it is null until the first row has been bound; every request handler
     * reads it only after that.
     */
    SharedPreferences sharedpreferences;

    FontAwesomeTextview edit_source,delete_source;
    /**
     * Rebuilt for each request: params is replaced by a new map just before each call is built, so
     * one request cannot carry keys left over from another.
     */
    PostCallWSTask postcalltask;
    Map<String, String> params;

    public SourceTypeAdapter(Context context, ArrayList<SourceTypePOJO> array_source_type) {

        this.context = context;
        this.array_source_type = array_source_type;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, and getView is then never called.
        return array_source_type.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the item; callers that need the record must
        // index array_source_type directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call, and convertView is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_sourcetype, parent, false);

        // The login ids come from this "EducationERP" file, and every request below reads them
        // from it.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The icon font draws edit_source and delete_source as glyphs, while the two Raleway faces
        // are also captured by the delete dialog below.
        Typeface fonts = Typeface.createFromAsset(context.getAssets(),
                "fonts/fontawesome-webfont.ttf");
        Typeface fonts_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        source_name= view.findViewById(R.id.source_name);
        edit_source= view.findViewById(R.id.edit_source);
        delete_source= view.findViewById(R.id.delete_source);


        source_name.setTypeface(fonts_regular);

        edit_source.setTypeface(fonts);
        delete_source.setTypeface(fonts);

        // position is final so the click handlers below can capture it and later look up the same
        // row's id.
        source_name.setText(array_source_type.get(position).getSourceTypeName());

        edit_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before any data arrives, so the text box stays empty until
                // the lookup reply fills it.
                final AlertDialog.Builder alertadd = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater factory = LayoutInflater.from(view.getRootView().getContext());
                final View viewlayout = factory.inflate(R.layout.update_popup_sourcetype, null);
                alertadd.setView(viewlayout);
                final AlertDialog dialog = alertadd.create();
                dialog.show();

                // Shared field: the update button's check writes to the error view of whichever
                // edit dialog opened last.
                error=viewlayout.findViewById(R.id.error);
                final EditText new_source_type=viewlayout.findViewById(R.id.new_source_type);

                ImageView close=viewlayout.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                LinearLayout update_btn = (LinearLayout) viewlayout.findViewById(R.id.update_source_type);

                //API To Get SourceTypeByID
                params = new HashMap<>();

                // getInt falls back to 0 when the key is missing, so a user who is not logged in
                // sends entityId "0" instead of failing.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                // This id comes from the row that was clicked, not from anything typed in the
                // dialog.
                params.put("sourcetypeId", array_source_type.get(position).getSourceTypeID());

                // The listener runs when the POST returns. Every reply is read as an object whose
                // SourceTypeInformation array holds the status and message at index 0 and, on
                // success, the record at index 1.
                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonResponseObject = new JSONObject(jsonFromNet);
                            JSONArray arraydata = jsonResponseObject.getJSONArray("SourceTypeInformation");

                            String statuscode = arraydata.getJSONObject(0).getString("StatusCode");

                            // The status is compared as a string, so a numeric 200 in the JSON
                            // still matches because getString converts it. Example:
                            // [{"StatusCode":"200"},{"SOURCETYPE":"Walk-in"}] puts "Walk-in" in
                            // the text box.
                            if (statuscode.equals("200")) {
                                JSONObject one_object = arraydata.getJSONObject(1);
                                String sourcetypeid = one_object.getString("SOURCETYPEID");
                                String sourcetypemessage = one_object.getString("SOURCETYPE");

                                new_source_type.setText(sourcetypemessage);
                            } else {
                                // On any status other than "200", no record is read; only the
                                // server's message is shown.
                                String strResponse = arraydata.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, strResponse, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A malformed reply or a missing key is only logged, so the dialog
                            // stays open with an empty box.
                            e.printStackTrace();
                        }
                    }

                });

                // execute starts the lookup, and the update listener is wired only after that. A
                // user who clicks Update before the reply arrives sees the empty-field error.
                postcalltask.execute("https://campus-api.example/services/ManageSourceTypeService.asmx/GetSourceTypeById");

                // Update Source Type
                update_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an exactly empty string is rejected; a name of only spaces passes
                        // and is sent.
                        if (new_source_type.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("SourceType is required");
                        } else {

                            //API To Insert Update Source Type
                            params = new HashMap<>();

                            // The map is rebuilt at click time, so the ids are read from
                            // preferences again instead of reusing the lookup's map.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            // The typed name is sent together with the row's existing id, which
                            // makes this call an update and not a new entry.
                            params.put("sourceType", new_source_type.getText().toString());
                            params.put("sourceTypeId", array_source_type.get(position).getSourceTypeID());
                            // userId follows the same default-0 rule as the other ids.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            PostCallWSTask updateTask = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {

                                        JSONObject jsonResponseObject = new JSONObject(jsonFromNet);
                                        JSONArray arraydata = jsonResponseObject.getJSONArray("SourceTypeInformation");

                                        String statuscode = arraydata.getJSONObject(0).getString("StatusCode");

                                        if (statuscode.equals("200")) {
                                            String strResponse = arraydata.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, strResponse, Toast.LENGTH_SHORT).show();

                                            // Closing the dialog before replacing the fragment
                                            // keeps it from outliving the list it was opened from.
                                            dialog.dismiss();

                                            // This alone shows no new data, because
                                            // array_source_type is not changed here; the fragment
                                            // swap below is what reloads the list.
                                            notifyDataSetChanged();

                                            SourceTypeFragement sourceTypeFragement=new SourceTypeFragement();
                                            // The cast requires the adapter's context to be an
                                            // AppCompatActivity. Otherwise a ClassCastException is
                                            // thrown, caught below, and only logged, after the
                                            // toast and dismissal have already happened.
                                            FragmentTransaction fragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, sourceTypeFragement);
                                            fragmentTransaction.commit();

                                        } else {
                                            String strResponse = arraydata.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, strResponse, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            });

                            // Each click sends a new request, so clicking twice before a reply
                            // posts the update twice.
                            updateTask.execute("https://campus-api.example/services/ManageSourceTypeService.asmx/InsertUpdateSourceType");
                        }
                    }
                });
            }
        });

        delete_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder alertadd = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater factory = LayoutInflater.from(view.getRootView().getContext());
                // The dialog reuses the delete_item_country layout. Only its title, description,
                // and button fonts are set here; the text comes from the layout.
                final View viewlayout = factory.inflate(R.layout.delete_item_country, null);
                alertadd.setView(viewlayout);

                final AlertDialog dialog = alertadd.create();
                dialog.show();

                ImageView closepopup = (ImageView) viewlayout.findViewById(R.id.closepopup);
                Button cancel = (Button) viewlayout.findViewById(R.id.cancel);
                // The close icon and Cancel both just dismiss; only this button sends a request.
                Button okay_delete_item = (Button) viewlayout.findViewById(R.id.okay_delete_item);

                TextView title=viewlayout.findViewById(R.id.title);
                TextView description=viewlayout.findViewById(R.id.description);

                title.setTypeface(fonts_semibold);
                description.setTypeface(fonts_regular);
                cancel.setTypeface(fonts_semibold);
                okay_delete_item.setTypeface(fonts_semibold);

                closepopup.setOnClickListener(new View.OnClickListener() {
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

                // The request is built only on confirmation, so dismissing the dialog sends
                // nothing.
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //API To Delete Source Type
                        params = new HashMap<>();

                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                        // Only the ids are sent for a delete; the row's name is not part of the
                        // request.
                        params.put("sourcetypeId", array_source_type.get(position).getSourceTypeID());

                        PostCallWSTask deleteTask = new PostCallWSTask(context, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonResponseObject = new JSONObject(jsonFromNet);
                                    JSONArray arraydata = jsonResponseObject.getJSONArray("SourceTypeInformation");

                                    String statuscode = arraydata.getJSONObject(0).getString("StatusCode");

                                    // Success is handled as in the update flow: a toast,
                                    // dismissal, and then a fresh fragment that reloads the list
                                    // without the deleted row.
                                    if (statuscode.equals("200")) {
                                        String strResponse = arraydata.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, strResponse, Toast.LENGTH_SHORT).show();

                                        dialog.dismiss();
                                        notifyDataSetChanged();

                                        SourceTypeFragement sourceTypeFragement=new SourceTypeFragement();
                                        FragmentTransaction fragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, sourceTypeFragement);
                                        fragmentTransaction.commit();
                                    } else {
                                        String strResponse = arraydata.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, strResponse, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // A failed parse leaves the confirmation dialog open, and the
                                    // list stays as it was.
                                    e.printStackTrace();
                                }
                            }

                        });

                        // The dialog stays open until the reply arrives, so pressing OK again
                        // meanwhile sends a second delete for the same id.
                        deleteTask.execute("https://campus-api.example/services/ManageSourceTypeService.asmx/DeleteSourceType");
                    }
                });
            }
        });
        // The returned row holds its own handlers and does not depend on the shared fields keeping
        // their values.
        return view;
    }
}
