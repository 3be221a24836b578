/*
 * getView inflates a new list_recruiter_view row for each recruiter and fills six text fields from
 * the POJO at that position. It colours the status and wires an edit icon and a delete icon. Edit
 * stores the recruiter id in the "EducationERP" preferences and then swaps EditRecruiterFragement
 * into R.id.frame. Delete opens a confirmation dialog, whose confirm button posts entityId,
 * branchId and recruiterId with Volley. On a "200" reply it dismisses the dialog and swaps in a
 * new RecruiterFragement. Both paths cast the context to AppCompatActivity to reach its fragment
 * manager.
 */
package com.brireto.educationerp.adapter.Academics.Placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import com.brireto.educationerp.Fragement.Academics.Placement.EditRecruiterFragement;
import com.brireto.educationerp.Fragement.Academics.Placement.RecruiterFragement;
import com.brireto.educationerp.POJO.Academics.Placement.RecruiterMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter for the recruiter list: each row shows one recruiter's contact details and status,
 * with edit and delete actions that swap the fragment in R.id.frame.
 */
public class RecruiterMAinAdapter extends BaseAdapter {

    /**
     * Must be an AppCompatActivity: the edit and delete handlers cast it to reach the support
     * fragment manager.
     */
    Context context;
    LayoutInflater inflater;
    ArrayList<RecruiterMainPOJO> array_recruiter_list;
    /**
     * Opened once in the constructor; the same file supplies the entity and branch ids for the
     * delete request and receives the id chosen for editing.
     */
    SharedPreferences sharedpreferences;
    TextView recruiter_name, phone_no, email_id, website, address, status;
    /**
     * Label views of the row; each gets the semibold font and no data.
     */
    TextView t1, t2, t3, t4, t5, t6;
    /**
     * These fields and the other TextView fields are shared by all rows and are overwritten on
     * each getView, so click handlers must not rely on them later; the handlers use the captured
     * position instead.
     */
    FontAwesomeTextview edit_recruiter, delete_recruiter;

    public RecruiterMAinAdapter(Context context, ArrayList<RecruiterMainPOJO> array_recruiter_list) {
        this.context = context;
        this.array_recruiter_list = array_recruiter_list;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return array_recruiter_list.size();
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
     * position is final because the edit and delete listeners and the request's getParams read it
     * when they run, after getView has returned.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused; each call inflates a new row and loads all three fonts from
        // assets again.
        View view = inflater.inflate(R.layout.list_recruiter_view, parent, false);

        // The Font Awesome typeface turns the edit and delete views' text into icon glyphs.
        Typeface faicons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface fonts = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface fonts_reg = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t2 = (TextView) view.findViewById(R.id.t2);
        t3 = (TextView) view.findViewById(R.id.t3);
        t4 = (TextView) view.findViewById(R.id.t4);
        t5 = (TextView) view.findViewById(R.id.t5);
        t6 = (TextView) view.findViewById(R.id.t6);
        t1.setTypeface(fonts);
        t2.setTypeface(fonts);
        t3.setTypeface(fonts);
        t4.setTypeface(fonts);
        t5.setTypeface(fonts);
        t6.setTypeface(fonts);

        recruiter_name = (TextView) view.findViewById(R.id.recruiter_name);
        phone_no = (TextView) view.findViewById(R.id.phone_no);
        email_id = (TextView) view.findViewById(R.id.email_id);
        website = (TextView) view.findViewById(R.id.website);
        address = (TextView) view.findViewById(R.id.address);
        status = (TextView) view.findViewById(R.id.status);

        // Each value is shown as the server sent it; the row does no formatting.
        recruiter_name.setText(array_recruiter_list.get(position).getRecruiterName());
        phone_no.setText(array_recruiter_list.get(position).getPhoneNumber());
        email_id.setText(array_recruiter_list.get(position).getEmailId());
        website.setText(array_recruiter_list.get(position).getWebsite());
        address.setText(array_recruiter_list.get(position).getAddress());
        status.setText(array_recruiter_list.get(position).getStatus());

        recruiter_name.setTypeface(fonts_reg);
        phone_no.setTypeface(fonts_reg);
        email_id.setTypeface(fonts_reg);
        website.setTypeface(fonts_reg);
        address.setTypeface(fonts_reg);
        status.setTypeface(fonts_reg);

        // The edit screen sets its switch from the same two status texts.
        if (status.getText().equals("Active")) {
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        if (status.getText().equals("InActive")) {
            status.setBackgroundColor(Color.parseColor("#f3565d"));
        }

        edit_recruiter = (FontAwesomeTextview) view.findViewById(R.id.edit_recruiter);
        edit_recruiter.setTypeface(faicons);
        delete_recruiter = (FontAwesomeTextview) view.findViewById(R.id.delete_recruiter);
        delete_recruiter.setTypeface(faicons);

        // The edit screen loads the recruiter named by "selected_recruiterID", so the id is
        // written before the fragment is replaced.
        edit_recruiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is stored under "selected_recruiterID" in the shared preferences and
                // stays there until another edit overwrites it.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("selected_recruiterID", array_recruiter_list.get(position).getRecruiterID());
                editor.apply();
                editor.commit();
                EditRecruiterFragement fragment = new EditRecruiterFragement();
                // Throws ClassCastException if the adapter was built with a context that is not an
                // AppCompatActivity, such as the application context.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The current screen in R.id.frame is replaced and no back stack entry is added,
                // so Back does not return to the list through the fragment manager.
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        delete_recruiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The builder uses the clicked view's root context, the context the row was
                // inflated in, not the adapter's stored context.
                final AlertDialog.Builder mBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the dialog supplies the container once
                // setView is applied.
                View mView = inflater.inflate(R.layout.delete_item_country, null);
                mBuilder.setView(mView);
                final AlertDialog dialog = mBuilder.create();
                // The dialog is shown before its buttons are wired; the listeners are attached
                // while it is visible, on the same thread.
                dialog.show();
                ImageView closepopup = (ImageView) mView.findViewById(R.id.closepopup);
                Button cancel = (Button) mView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) mView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) mView.findViewById(R.id.title);
                TextView description = (TextView) mView.findViewById(R.id.description);
                cancel.setTypeface(fonts);
                okay_delete_item.setTypeface(fonts);
                title.setTypeface(fonts);
                description.setTypeface(fonts_reg);

                // Closing or cancelling only dismisses the dialog; no request is sent.
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Form-encoded POST whose body comes from getParams below; the reply is
                        // handled on the main thread by Volley, so the views and fragments can be
                        // touched directly.
                        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://erp.example/services/ManageRecruiterService.asmx/DeleteRecruiterData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            // Expected reply shape: an object holding a
                                            // "RecruiterInformation" array whose first element
                                            // carries "StatusCode" and "DisplayMessage".
                                            JSONObject jsonRootObject = new JSONObject(response);
                                            JSONArray jsonArray = jsonRootObject.getJSONArray("RecruiterInformation");
                                            // StatusCode is compared as the string "200"; a
                                            // numeric 200 in the JSON also matches, because
                                            // getString converts it to "200".
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                // Only success closes the dialog; a failure message
                                                // leaves it open so the user can retry or cancel.
                                                dialog.dismiss();
                                                Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // The list is reloaded by replacing the screen.
                                                RecruiterFragement fragment = new RecruiterFragement();
                                                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, fragment);
                                                fragmentTransaction.commit();
                                            } else {
                                                // The server's DisplayMessage is shown as is; the
                                                // list and dialog stay unchanged.
                                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            // A malformed reply, a missing key or an empty array
                                            // ends here: the stack trace is printed, with no toast
                                            // and the dialog still open.
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Network or HTTP errors show Volley's message and leave
                                        // the dialog open.
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                        ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // The keys of the two stored ids are read from string resources;
                                // getInt falls back to 0 when a key is absent, so a missing entity
                                // id is sent as "0".
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // The list is read when the request body is built, at the same
                                // position that was captured when the row was drawn.
                                params.put("recruiterId", array_recruiter_list.get(position).getRecruiterID());
                                return params;
                            }
                        };
                        // The request goes onto the app-wide Volley queue held by AppController;
                        // nothing here cancels it if the screen is left first.
                        AppController.getInstance().addToRequestQueue(postRequest);
                    }
                });
            }
        });
        return view;
    }
}
