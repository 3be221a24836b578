/*
 * Renders class batch rows with name and alias and lets the user change or remove a batch through
 * the server. Each getView inflates a new list_class_batch row and wires two click handlers: edit
 * opens a popup prefilled from the item, validates it and posts the new values with the batch id;
 * delete asks for confirmation and posts just the ids. Both build a request map from the login
 * entity, branch and user ids kept in the EducationERP preferences, run PostCallWSTask, show the
 * server's message, and on status 200 close the popup and call reloadClassBatchList to rebuild the
 * screen.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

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

import com.brireto.educationerp.Fragement.Academics.TimeTable.ClassBatchFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClasBatchMainPOJO;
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
 * List adapter for class batches; each row shows the batch name and alias, with an edit popup and
 * a delete action. Both reload the class batch screen after the server accepts the change.
 */
public class ClassBatchMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * The list the rows read from; handlers look items up by their captured position when they
     * fire, not when the row was drawn.
     */
    ArrayList<ClasBatchMainPOJO> array_class_batch;
    /**
     * Opened once in the constructor; the login ids are read from it each time a request is built,
     * so they are the values stored at click time.
     */
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt from scratch on each edit submit or delete confirmation before being handed to
     * PostCallWSTask.
     */
    Map<String, String> params;
    /**
     * Shared by all rows and overwritten on each getView, so after rendering they refer to the
     * last row built.
     */
    TextView batch_name, batch_alias, t1, t2;
    FontAwesomeTextview edit_classbatch, delete_classbatch;

    public ClassBatchMainAdapter(Context context, ArrayList<ClasBatchMainPOJO> array_class_batch) {
        this.context = context;
        this.array_class_batch = array_class_batch;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return array_class_batch.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_class_batch, parent, false);
        // Semibold and regular are final because the delete dialog's code below reuses them for
        // its title, text and buttons.
        final Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface icon_fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t2 = (TextView) view.findViewById(R.id.t2);
        t1.setTypeface(semibold);
        t2.setTypeface(semibold);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        batch_alias = (TextView) view.findViewById(R.id.batch_alias);
        batch_name.setText(array_class_batch.get(position).getLabCatName());
        batch_alias.setText(array_class_batch.get(position).getLabAliasName());
        batch_name.setTypeface(regular);
        batch_alias.setTypeface(regular);

        edit_classbatch = (FontAwesomeTextview) view.findViewById(R.id.edit_classbatch);
        delete_classbatch = (FontAwesomeTextview) view.findViewById(R.id.delete_classbatch);
        edit_classbatch.setTypeface(icon_fontawesome);
        delete_classbatch.setTypeface(icon_fontawesome);

        // Each row gets its own handler that closes over position, so the popup edits the item
        // shown on the tapped row.
        edit_classbatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from the root view's context, the window hosting the list,
                // rather than the adapter's stored context.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.update_popup_classbatch, null);
                builder.setView(customView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                final EditText new_batch_name = (EditText) customView.findViewById(R.id.batch_name);
                final EditText new_batch_alias = (EditText) customView.findViewById(R.id.batch_alias);
                final TextView error = (TextView) customView.findViewById(R.id.error);
                // Prefills the fields with the current name and alias so the user edits them
                // rather than retyping them.
                new_batch_name.setText(array_class_batch.get(position).getLabCatName());
                new_batch_alias.setText(array_class_batch.get(position).getLabAliasName());

                LinearLayout update_batch_popup = (LinearLayout) customView.findViewById(R.id.update_batch_popup);
                update_batch_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same checks and messages as the create popup.
                        if (new_batch_name.getText().toString().equals("")) {
                            // Name is checked before alias, so with both blank only "Batch Name is
                            // Required" shows; the text is compared untrimmed, so a field holding
                            // only spaces passes.
                            error.setVisibility(View.VISIBLE);
                            error.setText("Batch Name is Required");
                        } else if (new_batch_alias.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Alias is Required");
                        } else {
                            // Hides any earlier error once both fields are filled, before the
                            // request is sent.
                            error.setVisibility(View.GONE);
                            params = new HashMap<>();
                            // Each id is read as an int, with 0 when the key is absent, and sent
                            // as its decimal string; an entity id of 12 goes as "12".
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_branchid), 0)));
                            // Sends the id of the batch on this row together with the edited name
                            // and alias.
                            params.put("labcategoryId", array_class_batch.get(position).getLabCatMasterID());
                            params.put("labCategoryName", new_batch_name.getText().toString());
                            params.put("labAliasName", new_batch_alias.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_userid), 0)));

                            // The listener runs with the server's JSON text once PostCallWSTask
                            // completes; the popup stays open until then.
                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        // Expects an object whose ClassBatchCategoryInformation
                                        // array holds at least one entry with DisplayMessage and
                                        // StatusCode; a missing key or empty array throws and
                                        // lands in the catch, leaving the popup open.
                                        JSONArray jsonarray = new JSONObject(jsonFromNet).getJSONArray("ClassBatchCategoryInformation");
                                        // The server's message is shown whatever the status, so
                                        // failures are reported in its own wording.
                                        Toast.makeText(context, jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        // Only status "200" closes the popup and reloads; any
                                        // other code leaves it open so the user can correct the
                                        // values.
                                        if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            dialog.dismiss();
                                            reloadClassBatchList();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-services.example/services/ClassBatchCategoryService.asmx/InsertUpdateClassBatchCategoryData");
                        }
                    }
                });
            }
        });

        delete_classbatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog reuses the delete_item_country layout; its close icon
                // and cancel button only dismiss it.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialog_layout = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialog_layout);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView closedialog = (ImageView) dialog_layout.findViewById(R.id.closepopup);
                Button cancel = (Button) dialog_layout.findViewById(R.id.cancel);
                Button deleteitem = (Button) dialog_layout.findViewById(R.id.okay_delete_item);
                TextView title_text = (TextView) dialog_layout.findViewById(R.id.title);
                TextView descrp_text = (TextView) dialog_layout.findViewById(R.id.description);
                title_text.setTypeface(semibold);
                descrp_text.setTypeface(regular);
                cancel.setTypeface(semibold);
                deleteitem.setTypeface(semibold);

                closedialog.setOnClickListener(new View.OnClickListener() {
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
                deleteitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete needs only the entity, branch and batch ids; no user id is sent
                        // here.
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_branchid), 0)));
                        params.put("labcategoryId", array_class_batch.get(position).getLabCatMasterID());

                        new PostCallWSTask(context, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    // Same response shape and handling as the edit call: the
                                    // message is always shown, status "200" closes the dialog and
                                    // reloads, and any other code or a parse failure leaves it
                                    // open.
                                    JSONArray jsonarray = new JSONObject(jsonFromNet).getJSONArray("ClassBatchCategoryInformation");
                                    Toast.makeText(context, jsonarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        dialog.dismiss();
                                        reloadClassBatchList();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ClassBatchCategoryService.asmx/DeleteClassBatchCategoryData");
                    }
                });
            }
        });
        // The row is returned with both handlers attached; nothing is cached between calls.
        return view;
    }

    /**
     * Replaces the screen with a new class batch list, which loads the changed rows.
     */
    private void reloadClassBatchList() {
        ClassBatchFragement fragment = new ClassBatchFragement();
        // Casts the adapter's context, so the adapter must be created with an AppCompatActivity or
        // this throws ClassCastException.
        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        // The fragment in R.id.frame is swapped for a new one; this adapter's list is not updated
        // in place and no notifyDataSetChanged is used.
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }
}
