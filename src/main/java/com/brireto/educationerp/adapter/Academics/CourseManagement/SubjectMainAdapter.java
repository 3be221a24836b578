/*
 * Binds each subject in a list to a row showing its name, code and alias, and gives every row an
 * edit and a delete action that talk to a remote subject service. Edit opens a dialog, fetches the
 * subject's current details by id through PostCallWSTask to fill the form, then validates the name
 * and alias and posts the edited values with a Volley request. Delete opens a confirmation dialog
 * and posts only the subject id. On a "200" status both flows dismiss the dialog, show the
 * server's message and replace the content of R.id.frame with a new SubjectMasterFragement.
 * Entity, branch and user ids come from the "EducationERP" shared preferences and default to 0
 * when missing.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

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
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SubjectMasterFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.SubjectMainListPOJO;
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

public class SubjectMainAdapter extends BaseAdapter {
    AppController appController;
    Context context;
    LayoutInflater inflater;
    /**
     * These view fields are reassigned on every getView call, so after binding they point at the
     * most recently built row or dialog; anything that must stay tied to one row uses the final
     * locals and the position captured by the listeners instead.
     */
    FontAwesomeTextview edit_subject,delete_subject;
    EditText update_subject_code ,update_subject_alias,update_subject_name;
    TextView subject_name,subject_code,subject_alias ,error;
    LinearLayout update_btn_subject;
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt on each edit click and handed to PostCallWSTask as the body of the detail lookup.
     */
    Map<String,String> params;
    TextView t1,t2,t3;
    ImageView  close;
    /**
     * Backing list read by position; the adapter keeps the caller's reference, so changes the
     * caller makes to that list appear on the next redraw.
     */
    ArrayList<SubjectMainListPOJO> array_subject_list;

    /**
     * The context must be an AppCompatActivity, because both success handlers cast it to reach the
     * support fragment manager.
     */
    public SubjectMainAdapter(Context context, ArrayList<SubjectMainListPOJO> array_subject_list) {
        this.context = context;
        this.array_subject_list = array_subject_list;

    }

    @Override
    public int getCount() {
        // An empty list yields no rows.
        return array_subject_list.size();
    }

    @Override
    public Object getItem(int i) {

        return i;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so an id changes whenever items before it are added
        // or removed.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // its own views and its own listeners bound to position i.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View itemView = inflater.inflate(R.layout.list_subject, viewGroup, false);
        // Both Raleway faces are loaded from assets on each call and are also captured by the edit
        // and delete dialogs below.
        final Typeface typeface_semibold= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);

        t2 = (TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);

        t3 = (TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);

        subject_name= (TextView) itemView.findViewById(R.id.subject_name);
        subject_name.setTypeface(typeface_regular);

        subject_code= (TextView) itemView.findViewById(R.id.subject_code);
        subject_code.setTypeface(typeface_regular);

        subject_alias=(TextView) itemView.findViewById(R.id.subject_alias);
        subject_alias.setTypeface(typeface_regular);
        // Holds the logged-in entity, branch and user ids that all three requests send.
        sharedpreferences=context.getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        // The FontAwesome face renders the edit and delete icon glyphs.
        final Typeface typeface= Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        subject_name.setText(array_subject_list.get(i).getSubjectName());
        subject_code.setText(array_subject_list.get(i).getSubjectCode());
        subject_alias.setText(array_subject_list.get(i).getSubjectAlias());

        edit_subject = (FontAwesomeTextview) itemView.findViewById(R.id.edit_subject);
        delete_subject = (FontAwesomeTextview) itemView.findViewById(R.id.delete_subject);
        edit_subject.setTypeface(typeface);
        delete_subject.setTypeface(typeface);

        // The check reads the TextView just filled from the item, so an empty code is shown as red
        // italic "Not Set" instead of a blank cell.
        if (subject_code.getText().toString().equals("")){
            subject_code.setText("Not Set");
            subject_code.setTextColor(Color.RED);
            subject_code.setTypeface(null, Typeface.ITALIC);
        }

        // Each row's edit handler captures its own position i, so the dialog always works on the
        // subject of the row that was tapped.
        edit_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before its views are looked up; this works because the
                // content view was inflated and set on the builder first.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater li = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialog = li.inflate(R.layout.update_popup_subjectmaster, null);
                builder.setView(dialog);
                final AlertDialog b = builder.create();
                b.show();
                // These views are held per dialog, so each dialog's callbacks read only its own
                // inputs.
                final TextView error=dialog.findViewById(R.id.error);
                final LinearLayout update_btn_subject =  dialog.findViewById(R.id.update_btn_subject);
                final EditText update_subject_name =  dialog.findViewById(R.id.update_subject_name);
                update_subject_name.setTypeface(typeface_semibold);
                final EditText update_subject_code =  dialog.findViewById(R.id.update_subject_code);
                update_subject_code.setTypeface(typeface_semibold);
                final EditText update_subject_alias = dialog.findViewById(R.id.update_subject_alias);
                update_subject_alias.setTypeface(typeface_semibold);
                TextView heading = (TextView) dialog.findViewById(R.id.title_popup);
                heading.setTypeface(typeface_semibold);

                TextView update_btn = (TextView) dialog.findViewById(R.id.btn_title);
                update_btn.setTypeface(typeface_semibold);
                // The close icon dismisses only this dialog instance b.
                close = (ImageView) dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        b.dismiss();
                    }
                });


                // load the current subject details into the form
                params = new HashMap<>();
                // Ids are sent as decimal strings, for example a stored entity id of 12 becomes
                // "12", and a missing preference becomes "0".
                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));

                params.put("subjectId",array_subject_list.get(i).getSubjectId());
                // The lookup runs asynchronously while the dialog is already open, so the form
                // starts empty and is filled only when the reply arrives.
                new PostCallWSTask(context, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String s) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Expected reply shape: a SubjectInformation array whose
                                    // element 0 carries StatusCode and DisplayMessage and whose
                                    // element 1 carries the subject fields; only the exact text
                                    // "200" counts as success.
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("SubjectInformation");
                                    if (jsonArray1.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        String subject_id, subject_name, subject_software_code, subject_alias;
                                        subject_name = jsonArray1.getJSONObject(1).getString("SUBJECTNAME");
                                        subject_id = jsonArray1.getJSONObject(1).getString("SUBJECTID");
                                        subject_software_code = jsonArray1.getJSONObject(1).getString("SUBJECTCODE");
                                        subject_alias = jsonArray1.getJSONObject(1).getString("SUBJECTALIAS");

                                        update_subject_name.setText("" + subject_name);
                                        update_subject_code.setText("" + subject_software_code);
                                        update_subject_alias.setText("" + subject_alias);

                                    } else {
                                        // On a non-200 status the form stays empty and only the
                                        // server's message is shown.
                                        String errorstatus = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, "" + errorstatus, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Any parsing failure, such as a missing element 1 or key, is
                                    // only logged, leaving the form as it was.
                                    e.printStackTrace();
                                }
                            }
                        }
                ).execute("https://school-portal.example/services/SubjectService.asmx/GetSubjectListById");


                // Name is checked before alias, and the code is optional. Example: name "Physics"
                // with an empty alias shows "Subject Alias is Required" and sends nothing. The
                // error text stays visible once shown.
                update_btn_subject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (update_subject_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Subject name is Required");
                        }
                       else if (update_subject_alias.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Subject Alias is Required");
                        }
                         else {
                            // Volley delivers the reply on the main thread, so the dialog and
                            // fragment work in the listener runs on the UI thread.
                            StringRequest request = new StringRequest(Request.Method.POST, "https://school-portal.example/services/SubjectService.asmx/InsertUpdateSubjectData", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONArray jsonArray = jsonObject.getJSONArray("SubjectInformation");
                                        // Only a "200" status closes the dialog; any other status
                                        // keeps it open with the entered values so the user can
                                        // correct them.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            b.dismiss();
                                            Toast.makeText(context, "" + jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                            // The local list is not edited here, so this redraw
                                            // shows the same values; the fragment replacement that
                                            // follows rebuilds the screen.
                                            SubjectMainAdapter.this.notifyDataSetChanged();
                                            SubjectMasterFragement fragement = new SubjectMasterFragement();
                                            // If the context is not an AppCompatActivity, the cast
                                            // throws, the catch below only logs it, and the dialog
                                            // has already been dismissed.
                                            AppCompatActivity activity = (AppCompatActivity) context;
                                            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, fragement);
                                            fragmentTransaction.commit();



                                        }  else {
                                            Toast.makeText(context, "" + jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // With no network the dialog is closed with a long toast;
                                    // otherwise it stays open for a retry while the Volley message
                                    // is logged and shown.
                                    boolean isConnected = Utilities.isNetworkAvailable(context);
                                    if (isConnected == false) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                        b.dismiss();
                                    } else {
                                        // String.valueOf turns a null message into the text "null"
                                        // for the log call.
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> param = new HashMap<>();
                                    param.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    param.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    param.put("subjectId", array_subject_list.get(i).getSubjectId());
                                    param.put("subjectName", update_subject_name.getText().toString());
                                    param.put("subjectAlias", update_subject_alias.getText().toString());
                                    param.put("subjectCode", update_subject_code.getText().toString());
                                    // userId is sent only with the update; the lookup and delete
                                    // requests carry no user id.
                                    param.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));
                                    return param;

                                }
                            };

                            // The request is queued on the application-wide AppController queue,
                            // not tied to this adapter.
                            AppController.getInstance().addToRequestQueue(request);


                        }
                    }
                });

            }
        });

        // Like edit, the delete handler captures position i, so the confirmation always targets
        // the subject of the tapped row.
        delete_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater li = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialog = li.inflate(R.layout.delete_item_country, null);
                builder.setView(dialog);
                final AlertDialog b = builder.create();
                b.show();

                ImageView close_delete = (ImageView) dialog.findViewById(R.id.closepopup);
                Button cancel =  dialog.findViewById(R.id.cancel);
                Button delete_item =  dialog.findViewById(R.id.okay_delete_item);
                TextView heading = (TextView) dialog.findViewById(R.id.title);
                heading.setTypeface(typeface_semibold);
                TextView description = (TextView) dialog.findViewById(R.id.description);
                description.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                delete_item.setTypeface(typeface_semibold);
                // The close icon and the cancel button only dismiss this dialog; nothing is sent.
                close_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        b.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        b.dismiss();
                    }
                });

                delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The subject is not removed from the local list; the screen changes only
                        // through the fragment replacement on success.
                        StringRequest request = new StringRequest(Request.Method.POST, "https://school-portal.example/services/SubjectService.asmx/DeleteSubjectData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("SubjectInformation");
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        b.dismiss();
                                        Toast.makeText(context, ""+jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        SubjectMainAdapter.this.notifyDataSetChanged();
                                        SubjectMasterFragement fragement = new SubjectMasterFragement();
                                        AppCompatActivity activity = (AppCompatActivity) context;
                                        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragement);
                                        fragmentTransaction.commit();



                                    }  else {
                                        // A non-200 status leaves the confirmation dialog open and
                                        // shows the server's message.
                                        String errorstatus = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, "" + errorstatus, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                boolean isConnected = Utilities.isNetworkAvailable(context);
                                // Unlike the update flow, the dialog stays open here even when the
                                // network is missing.
                                if (isConnected == false) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();

                                } else {
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // The delete body carries only entity, branch and subject ids.
                                Map<String, String> param = new HashMap<>();
                                param.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                param.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                param.put("subjectId", array_subject_list.get(i).getSubjectId());
                                return param;

                            }
                        };

                        AppController.getInstance().addToRequestQueue(request);

                    }
                });
            }
        });
        // Returns the freshly inflated row with all its data and listeners bound.
        return itemView;
    }
}
