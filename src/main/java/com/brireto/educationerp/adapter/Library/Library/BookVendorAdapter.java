/*
 * Lists book vendors and lets the user edit or delete one through dialogs backed by the vendor web
 * service. getView fills a row from the record at its position and wires two icon buttons: edit
 * loads the vendor by id into a form, then checks and posts the changes; delete asks for
 * confirmation and posts the id through the shared Volley queue. Each request carries entity and
 * branch ids from shared preferences, and each reply's BookVendorInformation array holds
 * StatusCode and DisplayMessage in its first element. A successful update or delete puts a new
 * list fragment into R.id.frame so the list is loaded again.
 */
package com.brireto.educationerp.adapter.Library.Library;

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
import com.brireto.educationerp.Fragement.Library.Library.BookVendorFragement;
import com.brireto.educationerp.POJO.Library.Library.BookVandorPOJO;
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

/**
 * The widget fields are reassigned on each getView call, so they refer only to the most recently
 * built row; the click listeners use the position, dialog and view locals they capture, not these
 * fields.
 */
public class BookVendorAdapter extends BaseAdapter {

    ArrayList<BookVandorPOJO> array_book_vendor;
    Context context;
    LayoutInflater inflater;
    TextView t1,t2,t3,t4;
    TextView vendor_name,contact_number,email_id,address;
    FontAwesomeTextview edit_book_vendor,delete_book_vendor;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * The load request and the update request in the edit dialog both use this map; each assigns a
     * fresh map before filling it, so neither sends the other's keys.
     */
    Map<String, String> params;

    public BookVendorAdapter(Context context, ArrayList<BookVandorPOJO> array_book_vendor) {
        this.context=context;
        this.array_book_vendor=array_book_vendor;
    }

    @Override
    public int getCount() {
        return array_book_vendor.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the record; callers get the record from their
        // own list by the same index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so the listeners set
        // below belong only to this row's views.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.list_book_vendor,parent,false);

        // The ids sent with every request are read from this preferences file; a missing key
        // yields 0, which is sent as the string "0".
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        final Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The application object must be an AppController, or this cast throws ClassCastException.
        appController = (AppController)context.getApplicationContext();
        Typeface bold= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");

        // The four t views get the semi-bold face, while the four value views below get the
        // regular one.
        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(bold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(bold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(bold);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(bold);

        vendor_name=(TextView) view.findViewById(R.id.vendor_name);
        contact_number=(TextView) view.findViewById(R.id.contact_number);
        email_id=(TextView) view.findViewById(R.id.email_id);
        address=(TextView) view.findViewById(R.id.address);

        vendor_name.setTypeface(regular);
        contact_number.setTypeface(regular);
        email_id.setTypeface(regular);
        address.setTypeface(regular);

        edit_book_vendor=(FontAwesomeTextview) view.findViewById(R.id.edit_book_vendor);
        delete_book_vendor=(FontAwesomeTextview) view.findViewById(R.id.delete_book_vendor);


        // The edit and delete controls need the icon font applied for their glyphs to render.
        edit_book_vendor.setTypeface(font);
        delete_book_vendor.setTypeface(font);

        // Values are copied straight from the record; an empty contact number or address is
        // replaced just below.
        vendor_name.setText(array_book_vendor.get(position).getVendorName());
        contact_number.setText(array_book_vendor.get(position).getContactNo());
        email_id.setText(array_book_vendor.get(position).getEmaiId());
        address.setText(array_book_vendor.get(position).getAddress());

        // Contact number and address may be empty and then show a red italic "Not Set"; with a
        // null face, TextView falls back to the default italic face, so the regular face set above
        // is lost. Name and email get no such placeholder.
        if(contact_number.getText().toString().equals("")){
            contact_number.setText("Not Set");
            contact_number.setTextColor(Color.RED);
            contact_number.setTypeface(null, Typeface.ITALIC);
        }

        if(address.getText().toString().equals("")){
            address.setText("Not Set");
            address.setTextColor(Color.RED);
            address.setTypeface(null, Typeface.ITALIC);
        }

        // Opens the update form; inside this listener the EditText named address hides the row's
        // address field, so every later use of address means the form field.
        edit_book_vendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                View mView = ((LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.update_book_vendor, null);
                mBuilder.setView(mView);
                final AlertDialog dialog = mBuilder.create();
                // The dialog is shown before the lookup reply arrives, so the form starts empty
                // and is filled only when the reply succeeds.
                dialog.show();

                TextView title_popup=(TextView) mView.findViewById(R.id.title_popup);
                title_popup.setTypeface(bold);

                ImageView close=(ImageView)mView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final EditText new_vendor_name=(EditText)mView.findViewById(R.id.new_vendor_name);
                final EditText address=(EditText)mView.findViewById(R.id.address);
                final EditText contact_no=(EditText)mView.findViewById(R.id.contact_no);
                final EditText email=(EditText)mView.findViewById(R.id.email);
                final TextView error=(TextView) mView.findViewById(R.id.error);
                final LinearLayout update_btn_vendor=(LinearLayout) mView.findViewById(R.id.update_btn_vendor);

                new_vendor_name.setTypeface(regular);
                contact_no.setTypeface(regular);
                email.setTypeface(regular);
                error.setTypeface(regular);


                // Load the current vendor data into the form
                params = new HashMap<String, String>();
                // The lookup sends only the entity, branch and vendor ids; the position captured
                // when this row was built decides which vendor is fetched.
                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("bookVendorId",array_book_vendor.get(position).getBookVendorID());

                new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = object.getJSONArray("BookVendorInformation");

                            // StatusCode is compared as the string "200"; on success the second
                            // element holds the vendor columns, e.g.
                            // [{StatusCode:"200",DisplayMessage:...},{VENDORNAME:...,CONTACTNO:...,EMAILID:...,ADDRESS:...}].
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                String vendorName = jsonArray.getJSONObject(1).getString("VENDORNAME");
                                String contactNo  = jsonArray.getJSONObject(1).getString("CONTACTNO");
                                String emaiId = jsonArray.getJSONObject(1).getString("EMAILID");
                                String addressText = jsonArray.getJSONObject(1).getString("ADDRESS");

                                new_vendor_name.setText(vendorName);
                                address.setText(addressText);
                                contact_no.setText(contactNo);
                                email.setText(emaiId);

                            } else {

                                // For any other status the form stays empty and the server's
                                // DisplayMessage is shown as a toast.
                                String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // A reply that is not JSON, lacks a key, or has only one element on
                            // success ends here: the trace is printed and the form is left as it
                            // was.
                            e.printStackTrace();

                        }
                    }
                }).execute("https://edu-services.example/services/BookVendorService.asmx/GetBookVendorById");

                update_btn_vendor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only name and email are required, checked in that order, so just the
                        // first missing one is reported; contact number and address may be sent
                        // empty.
                        if(new_vendor_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Vendor Name is Required");
                        }
                        else if(email.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Email Id is Required");
                        }

                        else{
                            error.setVisibility(View.GONE);
                            // The update sends the same three ids plus the four edited values, as
                            // typed and not trimmed, and the user id from preferences.
                            params = new HashMap<String, String>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("bookVendorId",array_book_vendor.get(position).getBookVendorID());
                            params.put("vendorName",new_vendor_name.getText().toString());
                            params.put("address",address.getText().toString());
                            params.put("emailId",email.getText().toString());
                            params.put("contactNo",contact_no.getText().toString());
                            params.put("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {

                                        JSONObject object = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = object.getJSONArray("BookVendorInformation");

                                        // On success the dialog closes and a new list fragment
                                        // replaces the one in R.id.frame, which reloads the
                                        // vendors instead of changing this adapter's list.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            dialog.dismiss();
                                            String successMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, successMsg, Toast.LENGTH_SHORT).show();

                                            BookVendorFragement book_vendor = new BookVendorFragement();
                                            FragmentManager fragmentManager;
                                            // The adapter's context must be an AppCompatActivity;
                                            // any other context throws ClassCastException here.
                                            fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, book_vendor);
                                            fragmentTransaction.commit();


                                        } else {

                                            // On failure the dialog stays open with the edited
                                            // values, and the server's DisplayMessage is shown.
                                            String successMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, successMsg, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            }).execute("https://edu-services.example/services/BookVendorService.asmx/InsertUpdateBookVendorData");

                        }
                    }
                });
            }
        });

        // Delete goes through a separate confirmation dialog; the close icon and cancel both just
        // dismiss it without sending anything.
        delete_book_vendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                View mView = ((LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.delete_item_country, null);
                mBuilder.setView(mView);
                final AlertDialog dialog = mBuilder.create();
                dialog.show();

                ImageView closepopup=(ImageView) mView.findViewById(R.id.closepopup);
                Button cancel=(Button) mView.findViewById(R.id.cancel);
                Button okay_delete_item=(Button) mView.findViewById(R.id.okay_delete_item);

                TextView title=(TextView) mView.findViewById(R.id.title);
                TextView description=(TextView) mView.findViewById(R.id.description);

                title.setTypeface(bold);
                description.setTypeface(regular);
                cancel.setTypeface(bold);
                okay_delete_item.setTypeface(bold);


                closepopup.setOnClickListener(new View.OnClickListener() {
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

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // The delete request is built here and sent through the shared Volley
                       // queue; Volley calls getParams when it builds the POST body, so the ids
                       // are read at send time.
                       String url = "https://edu-services.example/services/BookVendorService.asmx/DeleteBookVendorData";
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>(){
                            @Override
                            public void onResponse(String response) {

                                try {

                                    JSONObject object = new JSONObject(response);
                                    JSONArray jsonArray = object.getJSONArray("BookVendorInformation");

                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        dialog.dismiss();
                                        String successMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, successMsg, Toast.LENGTH_SHORT).show();

                                        // The adapter's list still holds the deleted vendor, so
                                        // this call alone redraws the same rows; the fragment swap
                                        // below is what reloads the list.
                                        notifyDataSetChanged();

                                        BookVendorFragement book_vendor = new BookVendorFragement();
                                        FragmentManager fragmentManager;
                                        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, book_vendor);
                                        fragmentTransaction.commit();


                                    } else {

                                        // On a non-200 status the confirmation dialog stays open
                                        // and the server's DisplayMessage is shown.
                                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or HTTP error only the VolleyError message is shown
                                // and the confirmation dialog stays open.
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        })
                        {
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // The vendor id is taken from the list at the position captured
                                // when this row was built, looked up when Volley builds the body.
                                params.put("bookVendorId",array_book_vendor.get(position).getBookVendorID());

                                return params;

                            }

                        };
                        // The queue comes from AppController.getInstance(), not from the field set
                        // in getView.
                        AppController appController = AppController.getInstance();
                        appController.addToRequestQueue(stringRequest);

                    }
                });

            }
        });

        return view;
    }


}
