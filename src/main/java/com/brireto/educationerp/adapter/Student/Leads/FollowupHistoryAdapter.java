/*
 * Binds a list of followup history records to list rows and lets the user delete a followup.
 * getView inflates a row and shows the followup date, the remark and a status label built from the
 * record's numeric code. The delete icon refuses records with status "2" and otherwise opens a
 * confirmation dialog. Confirming queues a Volley POST with the entity, branch, followup and
 * enquiry ids. A "200" status code closes the dialog and swaps the main frame to a new
 * FollowupHistoryFragement, while other codes and request errors are shown in a toast.
 */
package com.brireto.educationerp.adapter.Student.Leads;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Student.Leads.FollowupHistoryFragement;
import com.brireto.educationerp.POJO.Student.Leads.FollowupHistoryPOJO;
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

public class FollowupHistoryAdapter extends BaseAdapter {

    Context context;
    ArrayList<FollowupHistoryPOJO> array_followup_history;
    LayoutInflater inflater;
    /**
     * Row widgets are fields, so each getView call overwrites them with the newest row. The delete
     * handlers use the captured position and the list instead.
     */
    TextView display_followup,remark,status,error,t1,t2,t3;
    Map<String, String> params;
    PostCallWSTask postcalltask;
    SharedPreferences sharedpreferences;
    FontAwesomeTextview delete_followup;
    AppController appController;

    /**
     * Keeps the caller's list reference, so row counts and the ids sent on delete follow changes
     * made to that list.
     */
    public FollowupHistoryAdapter(Context context, ArrayList<FollowupHistoryPOJO> array_followup_history) {
        this.context = context;
        this.array_followup_history = array_followup_history;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return array_followup_history.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record. Code that needs the record must index
        // array_followup_history.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not used. The row is final
        // because the delete handler builds its dialog from this row's root-view context.
        final View view = inflater.inflate(R.layout.list_followup_history,parent, false);

        // The login ids are read from these preferences only when the request body is built, not
        // when the row is drawn.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        t1=(TextView)view.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);

        t2=(TextView)view.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);

        t3=(TextView)view.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);

        display_followup=(TextView)view.findViewById(R.id.display_followup);
        remark=(TextView)view.findViewById(R.id.remark);
        status=(TextView)view.findViewById(R.id.status);
        display_followup.setTypeface(typeface_regular);
        remark.setTypeface(typeface_regular);
        status.setTypeface(typeface_regular);

        delete_followup=(FontAwesomeTextview)view.findViewById(R.id.delete_followup);
        delete_followup.setTypeface(font);

        try {

            // Passes the raw date-time string and the two patterns to ConvertDate. If that call
            // throws, the trace is printed and display_followup keeps the layout's text.
            String FollowupDateTime = appController.ConvertDate(array_followup_history.get(position).getFollowupDateTIme(), "MMM dd yyyy hh:mmaa", "dd-MM-yyyy hh:mm aa");
            display_followup.setText(FollowupDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        remark.setText(array_followup_history.get(position).getRemark());

        // The raw code is written first and then replaced by its label below. Any code other than
        // "1" or "2" stays on screen as the raw text with the layout's background.
        status.setText(array_followup_history.get(position).getFollowupStatus());

        // Status codes: 1 = Followup, 2 = Completed
        if (status.getText().equals("1")) {
            status.setText("Followup");
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (status.getText().toString().equals("2")){
            status.setText("Completed");
            status.setBackgroundColor(Color.parseColor("#F1C40F"));

        }

        delete_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compares the record's raw code, not the label text, so the check still holds
                // after the label is rewritten. Records with code "2" only get a toast.
                if (array_followup_history.get(position).getFollowupStatus().equals("2")){

                    Toast.makeText(context,"You can not delete this record",Toast.LENGTH_SHORT).show();
                }
                else {
                    // The dialog is built from the row's root-view context, so it opens over the
                    // window that shows the list.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater dialog_delete_layout = (LayoutInflater) view.getRootView().getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialog_delete = dialog_delete_layout.inflate(R.layout.delete_item_country, null);
                    dialogBuilder.setView(dialog_delete);
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    // A final copy lets the close, cancel and delete handlers, and the Volley
                    // callback, all dismiss the same dialog.
                    final AlertDialog finalAlertDialog = alertDialog;
                    ImageView close = (ImageView) dialog_delete.findViewById(R.id.closepopup);
                    Button cancel = (Button) dialog_delete.findViewById(R.id.cancel);
                    Button delete = (Button) dialog_delete.findViewById(R.id.okay_delete_item);

                    // Only fonts are applied here, so the title and description show whatever text
                    // the dialog layout defines.
                    TextView title = (TextView) dialog_delete.findViewById(R.id.title);
                    TextView description = (TextView) dialog_delete.findViewById(R.id.description);
                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);

                    cancel.setTypeface(typeface_semibold);
                    delete.setTypeface(typeface_semibold);

                    // Close and cancel both just dismiss the dialog without sending anything.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            finalAlertDialog.dismiss();

                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            finalAlertDialog.dismiss();
                        }
                    });



                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Volley delivers both listeners on the main thread, so the toasts,
                            // the dialog dismiss and the fragment transaction below all run there.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp.example/services/ManageEnquiryListService.asmx/DeleteFollowup",
                                    new Response.Listener<String>() {
                                        @Override

                                        public void onResponse(String response) {

                                            // response
                                            try {

                                                // The response must be a JSON object whose
                                                // EnquiryInformation array has StatusCode and
                                                // DisplayMessage in its first element. A parse
                                                // failure or missing key is only printed, and the
                                                // dialog stays open.
                                                JSONObject jobject = new JSONObject(response);
                                                final JSONArray studentdata = jobject.getJSONArray("EnquiryInformation");

                                                // Only the exact string "200" counts as success. The
                                                // list is not edited here, so notifyDataSetChanged
                                                // redraws the same records before the frame is
                                                // replaced with a new FollowupHistoryFragement,
                                                // which again needs the context to be an
                                                // AppCompatActivity.
                                                if (studentdata.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                    finalAlertDialog.dismiss();
                                                    Toast.makeText(context, studentdata.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                    notifyDataSetChanged();

                                                    FollowupHistoryFragement fragment = new FollowupHistoryFragement();
                                                    FragmentTransaction transectioncourse = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                    transectioncourse.replace(R.id.frame, fragment);
                                                    transectioncourse.commit();

                                                } else {

                                                    // Any other code shows the server's message and
                                                    // leaves the dialog open, so the user can confirm
                                                    // again or cancel.
                                                    String msg1=studentdata.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context,msg1, Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // error
                                            if (!Utilities.isNetworkAvailable(context)) {

                                                Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();

                                            } else {

                                                Log.e("error ",String.valueOf(error.getMessage()));
                                                Toast.makeText(context,error.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                            ) {
                                // Volley calls getParams when it builds the POST body, so the ids
                                // come from preferences and the list at send time. Missing entity
                                // or branch ids are sent as "0".
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError
                                {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("followupId", array_followup_history.get(position).getFollowupID());
                                    params.put("enquiryId", array_followup_history.get(position).getEnquiryID());

                                    return params;
                                }
                            };

                            // The request is added to the queue held by the AppController
                            // singleton, and nothing else in this file starts it.
                            AppController.getInstance().addToRequestQueue(stringRequest);
                        }
                    });

                }

            }
        });
        return view;
    }
}
