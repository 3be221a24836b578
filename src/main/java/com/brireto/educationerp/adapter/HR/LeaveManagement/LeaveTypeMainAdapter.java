/*
 * Shows each leave type as a row with its name, detail and eligible gender, and lets the row be
 * edited or deleted through a dialog that calls the leave-type web service. getView builds a new
 * row for each position and attaches two click handlers. The edit handler opens a form, fetches
 * the current record by id to fill it, then posts the edited values. The delete handler asks for
 * confirmation and then posts the id through the shared Volley queue. Entity, branch and user ids
 * come from the EducationERP shared preferences, and the chosen gender code is kept on
 * AppController between the spinner and the save request; after a successful save or delete, the
 * activity's frame is replaced with a new LeaveTypeFragement.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveTypeFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveTypeMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveTypeMainAdapter extends BaseAdapter {
    Context context;
    /**
     * Backing rows, held by reference; getCount reads its size, and every handler indexes it with
     * the position captured by its own getView call.
     */
    ArrayList<LeaveTypeMainPOJO> array_leave_type;
    LayoutInflater inflater;
    /**
     * Row and dialog views are kept in fields, so each getView call overwrites them with the views
     * of the newest row; the click handlers therefore work through final locals and the captured
     * position instead.
     */
    FontAwesomeTextview edit_leave_type,delete_leave_type;
    TextView name,details,eligible,t1,t2,t3,error;
    /**
     * Request body for the edit flow; a new map is assigned before the fetch and again before the
     * save rather than one map being cleared.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Characters the filter below tests against; the filter checks whether the inserted text as a
     * whole occurs somewhere in this string.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    // Rejects input that matches one of the blocked characters and shows a hint
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // contains treats the whole inserted text as a substring: typing "5" matches and is
            // dropped, pasting "56" also matches, but "a5" does not and passes through. The branch
            // writes to the error field, so an edit dialog must already have assigned it.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                error.setVisibility(View.VISIBLE);
                error.setText("only text input");
                // Per InputFilter, returning an empty string discards the inserted text, while
                // returning null below keeps it unchanged.
                return "";
            }
            return null;
        }
    };

    public LeaveTypeMainAdapter(Context context, ArrayList<LeaveTypeMainPOJO> array_leave_type) {
        this.context = context;
        this.array_leave_type = array_leave_type;
    }

    @Override
    public int getCount() {
        return array_leave_type.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the POJO, so callers that need the record must
        // index array_leave_type themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_leavetype, viewGroup, false);

        // The same preferences file supplies entity, branch and user ids to every request body
        // below; a missing key is sent as 0.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        final Typeface icon_font= Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The application object doubles as storage for the edit dialog's gender code, which is
        // shared between the spinner listener, the fetch callback and the save request.
        appController  = (AppController) context.getApplicationContext();


        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        t1=(TextView)rowView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold);
        t2=(TextView)rowView.findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold);
        t3=(TextView)rowView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold);

        name=(TextView)rowView.findViewById(R.id.name);
        details=(TextView)rowView.findViewById(R.id.details);
        eligible=(TextView)rowView.findViewById(R.id.eligible);

        name.setTypeface(typeface_regular);
        details.setTypeface(typeface_regular);
        eligible.setTypeface(typeface_regular);

        edit_leave_type=(FontAwesomeTextview)rowView.findViewById(R.id.edit_leave_type);
        delete_leave_type=(FontAwesomeTextview)rowView.findViewById(R.id.delete_leave_type);

        edit_leave_type.setTypeface(icon_font);
        delete_leave_type.setTypeface(icon_font);

        name.setText(array_leave_type.get(position).getLeaveTypeName());
        details.setText(array_leave_type.get(position).getLeaveTypeDetail());
        eligible.setText(array_leave_type.get(position).getGender());

        // An empty detail string is replaced by a red, italic "--Not Set--" placeholder so that
        // the row does not show a blank field.
        if(details.getText().equals("")){
            details.setText("--Not Set--");
            details.setTextColor(Color.RED);
            details.setTypeface(null,Typeface.ITALIC);
        }



        // Edit flow: show the form, fill it asynchronously from the server, then post the changes
        // when the save layout is tapped.
        edit_leave_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View promptView = inflater.inflate(R.layout.edit_leave, null);
                alertDialog.setView(promptView);

                final AlertDialog ad = alertDialog.create();
                ad.show();

                final EditText update_leave_name =(EditText)promptView.findViewById(R.id.update_leave_name);
                final Spinner update_gender_spinner=(Spinner)promptView.findViewById(R.id.update_gender_spinner);
                final EditText update_leave_details =(EditText)promptView.findViewById(R.id.update_leave_details);

                // Points the shared error field at this dialog's label; both the input filter and
                // the empty-name check write to it.
                error=(TextView)promptView.findViewById(R.id.error);

                ImageView close=(ImageView)promptView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ad.dismiss();
                    }
                });


                final LinearLayout layout=(LinearLayout) promptView.findViewById(R.id.update_btn_leave);

                // Spinner positions 0, 1 and 2 correspond to the codes All, M and F stored on
                // AppController; the save request sends that stored code, not the spinner text.
                List<String> update_leave_type = new ArrayList<String>();
                update_leave_type.add("All");
                update_leave_type.add("Male");
                update_leave_type.add("Female");
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, update_leave_type);
                update_gender_spinner.setAdapter(dataAdapter);

                update_gender_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                        // Any position other than 0 or 1 is stored as F.
                        if (pos == 0) {
                            appController.setUpdate_leave_genderType("All");
                        } else if (pos == 1) {
                            appController.setUpdate_leave_genderType("M");
                        } else {
                            appController.setUpdate_leave_genderType("F");
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });


                // Fetch body: identifies the record by entity, branch and id; the key here is
                // leavetypeId, while the save request uses leaveTypeId.
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                params.put("leavetypeId",array_leave_type.get(position).getLeaveTypeID());

                // Runs asynchronously while the dialog is already showing, so the fields stay
                // empty until this callback fills them.
                new PostCallWSTask(context,params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {

                        try {
                            JSONObject obj = new JSONObject(json);
                            // Expected response: element 0 of LeaveTypeInformation holds
                            // StatusCode and DisplayMessage, and element 1 holds the record's
                            // fields.
                            JSONArray leaveTypeInformation = obj.getJSONArray("LeaveTypeInformation");
                            if(leaveTypeInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                                leaveTypeInformation.getJSONObject(1).getString("LEAVETYPEID");
                                String leavename = leaveTypeInformation.getJSONObject(1).getString("LEAVETYPENAME");
                                String leavegender = leaveTypeInformation.getJSONObject(1).getString("GENDER");
                                String leavedetails = leaveTypeInformation.getJSONObject(1).getString("LEAVETYPEDETAIL");

                                update_leave_name.setText(leavename);
                                update_leave_details.setText(leavedetails);
                                 // Server labels map as All to position 0, Male to 1 and anything
                                 // else to 2. The code is stored here as well as in the spinner
                                 // listener, so the value saved matches the loaded record even if
                                 // the user never touches the spinner.
                                 if(leavegender.equals("All")){
                                     appController.setUpdate_leave_genderType("All");
                                     update_gender_spinner.setSelection(0);
                                 }else if(leavegender.equals("Male")){
                                     update_gender_spinner.setSelection(1);
                                     appController.setUpdate_leave_genderType("M");
                                 }else{
                                     update_gender_spinner.setSelection(2);
                                     appController.setUpdate_leave_genderType("F");

                                 }


                            }else {

                                // On any status other than 200, only the server's message is
                                // shown; the form stays open with empty fields.
                                String display_msg_false=leaveTypeInformation.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, display_msg_false, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any parse failure, such as a missing element 1, is only logged, and
                            // the dialog stays as it is.
                            e.printStackTrace();
                        }
                    }

                }).execute("https://erp-portal.example/services/LeaveTypeService.asmx/GetLeaveTypeById");


                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving is blocked only when the name is empty; the detail may be empty
                        // and is sent as "".
                        if (update_leave_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Leave name is required");
                        } else {

                            // Save body: the same ids, the edited text, the gender code held on
                            // AppController and the logged-in user id.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("leaveTypeId",array_leave_type.get(position).getLeaveTypeID());
                            params.put("leaveTypeName", update_leave_name.getText().toString());
                            params.put("leaveTypeDetail", update_leave_details.getText().toString());
                            // Reflects whichever ran last, the spinner listener or the fetch
                            // callback.
                            params.put("gender", appController.getUpdate_leave_genderType());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                              new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String json) throws JSONException {
                                    try {
                                        JSONObject obj = new JSONObject(json);
                                        JSONArray leaveTypeInformation = obj.getJSONArray("LeaveTypeInformation");

                                        // On 200 the dialog closes and the screen is rebuilt; any
                                        // other status shows the message and leaves the dialog
                                        // open for correction.
                                        if (leaveTypeInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            ad.dismiss();

                                            Toast.makeText(context, leaveTypeInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                            LeaveTypeFragement leaveTypeFragement =  new LeaveTypeFragement();
                                            // The cast requires that the adapter was constructed
                                            // with an AppCompatActivity context whose layout
                                            // contains R.id.frame.
                                            FragmentTransaction transaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, leaveTypeFragement);
                                            transaction.commit();


                                        } else {
                                            Toast.makeText(context, leaveTypeInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }).execute("https://erp-portal.example/services/LeaveTypeService.asmx/InsertUpdateLeaveType");
                        }
                    }
                });


            }
        });


        // Delete flow: a confirmation dialog in which close and cancel only dismiss it, and okay
        // posts the deletion.
        delete_leave_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View promptView = inflater.inflate(R.layout.delete_item_country, null);
                alertDialog.setView(promptView);

                final AlertDialog ad = alertDialog.create();
                ad.show();

                ImageView closepopup=(ImageView)promptView.findViewById(R.id.closepopup);
                Button cancel=(Button)promptView.findViewById(R.id.cancel);
                Button okay_delete_item=(Button)promptView.findViewById(R.id.okay_delete_item);
                TextView title=(TextView)promptView.findViewById(R.id.title);
                TextView description=(TextView)promptView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);
                cancel.setTypeface(typeface_semibold);
                okay_delete_item.setTypeface(typeface_semibold);

                closepopup.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ad.dismiss();

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ad.dismiss();

                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The request is built only when okay is tapped; its form body comes from
                        // getParams below.
                        StringRequest stringRequest= new StringRequest(Request.Method.POST, "https://erp-portal.example/services/LeaveTypeService.asmx/DeleteLeaveTypeData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            JSONArray leaveTypeInformation = obj.getJSONArray("LeaveTypeInformation");

                                            if (leaveTypeInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                ad.dismiss();
                                                Toast.makeText(context, leaveTypeInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                                // The backing list is not altered here; the fragment
                                                // replacement that follows is what rebuilds the
                                                // screen.
                                                LeaveTypeMainAdapter.this.notifyDataSetChanged();
                                                LeaveTypeFragement leaveTypeFragement =  new LeaveTypeFragement();
                                                FragmentTransaction transaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame, leaveTypeFragement);
                                                transaction.commit();

                                            } else {
                                                String display_msg_false=leaveTypeInformation.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, display_msg_false, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                // When offline, the dialog closes with a network message; any
                                // other error leaves it open and shows Volley's message, and
                                // String.valueOf keeps the log call from receiving null.
                                if(!Utilities.isNetworkAvailable(context)){
                                    Toast.makeText(context,"Could not load data, please Check Network Connection!",Toast.LENGTH_LONG).show();
                                    ad.dismiss();

                                }else{
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> MyData = new HashMap<String, String>();
                                MyData.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                MyData.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                MyData.put("leaveTypeId",array_leave_type.get(position).getLeaveTypeID());
                                return MyData;
                            }
                        };

                        // Adds the request to the application-wide Volley queue, which sends it
                        // off the main thread and delivers both listeners back on the main thread.
                        AppController.getInstance().addToRequestQueue(stringRequest);

                    }
                });

            }
        });


        // The returned row carries handlers bound to this position; a later getView for the same
        // position builds a new row with new handlers.
        return rowView;
    }





}
