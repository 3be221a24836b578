/*
 * Binds each moderator-affiliation record to a list row that shows its subject and employee names,
 * with an edit icon and a delete icon. Edit copies the row's IDs into the shared AppController and
 * swaps the edit fragment into R.id.frame. Delete opens a confirmation dialog. Confirming posts
 * the entity and branch IDs from shared preferences, plus the row's affiliation ID, to a web
 * service through Volley. On a 200 status it shows the server message and loads the search
 * fragment. Both paths cast the context to AppCompatActivity, so the adapter must be built with an
 * activity context.
 */
package com.brireto.educationerp.adapter.Student.Examination;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Student.Examination.EditModeratorAffliationFragement;
import com.brireto.educationerp.Fragement.Student.Examination.SearchModeratorAffliationFragement;
import com.brireto.educationerp.POJO.Student.Examination.ModeratorAffliationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModeratorAffliationAdapter extends BaseAdapter {

    Context context;
    /**
     * Backs every row: getCount reports its size and getView indexes it by position, so it must
     * not be null.
     */
    ArrayList<ModeratorAffliationPOJO> array_moderator_list;
    /**
     * Reassigned on every getView call. The delete request's getParams reads it later, when Volley
     * builds the request body.
     */
    SharedPreferences sharedpreferences;
    LayoutInflater inflater;
    TextView subject_name, employee_name;
    TextView t1, t2;
    FontAwesomeTextview edit_moderator, delete_moderator;
    /**
     * Application object used to pass the chosen row's IDs to the edit fragment, in place of
     * fragment arguments.
     */
    AppController appController;
    Map<String, String> params;
    TextView error;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    public ModeratorAffliationAdapter(Context context, ArrayList<ModeratorAffliationPOJO> array_moderator_list) {
        this.context = context;
        this.array_moderator_list = array_moderator_list;
    }

    @Override
    public int getCount() {
        return array_moderator_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a fresh row on each call and never reuses convertView, so every row gets its own
     * views and its own listeners bound to its position. Fields such as subject_name and
     * edit_moderator therefore end up pointing at whichever row was built last. The listeners work
     * because they rely on the captured position and the local view, not on those fields.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //setting the  view of the xml
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getting the views of the xml
        final View view = inflater.inflate(R.layout.list_moderator_affliation, parent, false);

        //initialising the shared preferences
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Icon font used to draw the glyphs on the edit and delete icons. The Raleway faces below
        // are used for the labels and values.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // This cast requires the manifest's application class to be AppController, or it throws
        // ClassCastException.
        appController = (AppController) context.getApplicationContext();

        Typeface custom_font_semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(custom_font_semi_bold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(custom_font_semi_bold);
        /*setting type faces*/
        subject_name = (TextView) view.findViewById(R.id.subject_name);
        employee_name = (TextView) view.findViewById(R.id.employee_name);

        subject_name.setTypeface(custom_font);
        employee_name.setTypeface(custom_font);
        edit_moderator = (FontAwesomeTextview) view.findViewById(R.id.edit_moderator);
        delete_moderator = (FontAwesomeTextview) view.findViewById(R.id.delete_moderator);

        edit_moderator.setTypeface(font);
        delete_moderator.setTypeface(font);

        subject_name.setText(array_moderator_list.get(position).getSubjectNAme());
        employee_name.setText(array_moderator_list.get(position).getEmployeeName());

        edit_moderator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All seven IDs are written before the transaction, so the shared state describes
                // this one row once the edit fragment is in place. Values left from an earlier
                // selection are overwritten.
                appController.setSelected_moderator_affliationID(array_moderator_list.get(position).getAffliationID());
                appController.setSelected_moderator_batchID(array_moderator_list.get(position).getBatchID());
                appController.setSelected_moderator_SectionID(array_moderator_list.get(position).getSectionID());
                appController.setSelected_moderator_DivisionID(array_moderator_list.get(position).getDivisionID());
                appController.setSelected_moderator_SubjectID(array_moderator_list.get(position).getSubjectID());
                appController.setSelected_moderator_ExamID(array_moderator_list.get(position).getExamID());
                appController.setSelected_moderator_AcademicID(array_moderator_list.get(position).getAcademicID());
                EditModeratorAffliationFragement fragement = new EditModeratorAffliationFragement();
                // Throws ClassCastException if the adapter was given a non-activity context, such
                // as the application context.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context)
                        .getSupportFragmentManager().beginTransaction();
                // replace removes whatever fragment currently fills R.id.frame. No addToBackStack
                // call is made, so Back does not return to this list.
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        delete_moderator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the dialog on the context of the row's root view, which is the hosting
                // window's context.
                AlertDialog.Builder alert = new AlertDialog.Builder(view.getRootView().getContext());

                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, so the layout's root layout params are not applied
                // and the dialog sizes the content itself.
                final View dialog = inflater.inflate(R.layout.delete_item_country, null);
                alert.setView(dialog);

                final AlertDialog alertDialog = alert.create();
                // Shown before the lookups below; findViewById works on the inflated dialog view
                // whether or not it is on screen.
                alertDialog.show();
                ImageView closepopup;
                Button cancel, okay_delete_item;
                TextView title, description;
                closepopup = (ImageView) dialog.findViewById(R.id.closepopup);
                cancel = (Button) dialog.findViewById(R.id.cancel);
                okay_delete_item = (Button) dialog.findViewById(R.id.okay_delete_item);


                title = (TextView) dialog.findViewById(R.id.title);
                description = (TextView) dialog.findViewById(R.id.description);
                title.setTypeface(custom_font_semi_bold);
                description.setTypeface(custom_font);
                cancel.setTypeface(custom_font_semi_bold);
                okay_delete_item.setTypeface(custom_font_semi_bold);


                // The close icon and the Cancel button only dismiss the dialog, and no request is
                // sent.
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A new request queue is created on each confirm tap, rather than shared
                        // across rows.
                        RequestQueue MyRequestQueue = Volley.newRequestQueue(context);
                        String url = "https://school-erp.example/services/ManageModeratorAffiliationService.asmx/DeleteModeratorAffiliation";
                        // Form-encoded POST. Volley delivers both callbacks on the main thread,
                        // which is why they can show toasts and commit fragment transactions.
                        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // Expects an object holding the array
                                    // ModeratorAffiliationInformation, whose first element carries
                                    // StatusCode and DisplayMessage. A missing key, an empty array
                                    // or non-JSON text throws. The catch below only prints the
                                    // stack trace, so the dialog stays open and no message is
                                    // shown.
                                    JSONObject obj = new JSONObject(response);
                                    JSONArray ModeratorInformation = obj.getJSONArray("ModeratorAffiliationInformation");
                                    // Compared as a string. Any value other than "200" takes the
                                    // failure branch, which still shows the server's
                                    // DisplayMessage.
                                    if (ModeratorInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        alertDialog.dismiss();
                                        String data = ModeratorInformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                                        notifyDataSetChanged();
                                        // After a successful delete, a new search fragment
                                        // replaces the current screen in R.id.frame.
                                        SearchModeratorAffliationFragement fragement = new SearchModeratorAffliationFragement();
                                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context)
                                                .getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, fragement);
                                        fragmentTransaction.commit();

                                    } else {
                                        // On failure the dialog also closes, and the user sees
                                        // only the server's message.
                                        alertDialog.dismiss();
                                        String data = ModeratorInformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // With no connectivity the user gets a fixed message and the
                                // dialog closes. On any other Volley error (server error, timeout)
                                // the message is logged and toasted, and the dialog stays open so
                                // Okay can be tapped again.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    alertDialog.dismiss();
                                } else {
                                    // String.valueOf turns a null error message into the text
                                    // "null" for the log call.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // getInt falls back to 0 when the login key was never stored, so
                                // "0" is sent in that case. The same holds for branchId.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // Reads the list at send time using the position captured in
                                // getView.
                                params.put("moderatoraffiliationId", array_moderator_list.get(position).getAffliationID());
                                return params;
                            }
                        };
                        // Enqueueing starts the request asynchronously, and the click handler
                        // returns at once.
                        MyRequestQueue.add(MyStringRequest);


                    }
                });

            }
        });

        return view;
    }
}
