/*
 * Lists drivers with name, license number and license expiry date, and gives each row an edit and
 * a delete action. The expiry date is shown in the user's short date pattern, which is read once
 * from preferences in the constructor. Edit stores the driver id in AppController and swaps
 * EditDriverDetailFragement into the frame container. Delete opens a confirmation dialog and then
 * posts the entity, branch and driver ids with Volley. On a "200" status it shows the server's
 * message and replaces the container with a fresh DriverDetailFragement. Both actions cast the
 * context to AppCompatActivity and use the container R.id.frame.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

import android.app.DatePickerDialog;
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
import com.brireto.educationerp.Fragement.Administration.Transport.DriverDetailFragement;
import com.brireto.educationerp.Fragement.Administration.Transport.EditDriverDetailFragement;
import com.brireto.educationerp.POJO.Administration.Transport.DriverDetailPOJO;
import com.brireto.educationerp.POJO.Administration.Transport.DriverNameSpinnerPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverDetailAdapter extends BaseAdapter {

    Map<String, String> params;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    Context context;

    /**
     * Date pattern for display, taken from preferences once per adapter; a change to the stored
     * pattern shows only in a newly created adapter.
     */
    String shared_short_date;

    /**
     * Held by reference; rows and the delete request read the driver at a position from it when
     * they run.
     */
    ArrayList<DriverDetailPOJO> array_driver_details;

    AppController appController;
    SharedPreferences sharedpreferences;

    DatePickerDialog picker;

    LayoutInflater inflater;

    FontAwesomeTextview edit_driver,delete_driver;

    DriverSpinnerAdapter driverSpinnerAdapter;

    ArrayList<DriverNameSpinnerPojo> array_driver_name;

    TextView driver_name,no_license,license_expiry_date;
    TextView t1,t2,t3,error;

    public DriverDetailAdapter(Context contex ,  ArrayList<DriverDetailPOJO> array_driver_details){
        this.context=contex;
        this.array_driver_details=array_driver_details;


        // The same private "EducationERP" preferences file also supplies the entity and branch ids
        // sent with a delete.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to "dd/MM/yyyy" when the key has no stored value.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }
    @Override
    public int getCount() {
        return array_driver_details.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        // Each call inflates a new row, so every row gets its own listeners bound to its own
        // position.
        final View view = inflater.inflate(R.layout.list_driverdetail , parent , false);

        Typeface font_semibold= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface font_fontawesome= Typeface.createFromAsset(context.getAssets() , "fonts/fontawesome-webfont.ttf");

        // The cast requires the application class to be AppController; the same object is used for
        // date conversion and for passing the chosen driver id.
        appController = (AppController) context.getApplicationContext();

        driver_name = (TextView)view.findViewById(R.id.driver_name);
        no_license = (TextView)view.findViewById(R.id.no_license);
        license_expiry_date = (TextView)view.findViewById(R.id.license_expiry_date);

        driver_name.setTypeface(font_regular);
        no_license.setTypeface(font_regular);
        license_expiry_date.setTypeface(font_regular);

        edit_driver = (FontAwesomeTextview)view.findViewById(R.id.edit_driver) ;
        delete_driver = (FontAwesomeTextview)view.findViewById(R.id.delete_driver);

        edit_driver.setTypeface(font_fontawesome);
        delete_driver.setTypeface(font_fontawesome);

        driver_name.setText(array_driver_details.get(position).getDriverName());
        no_license.setText(array_driver_details.get(position).getLicenseNo());
        // The call passes the raw expiry value, the pattern it arrives in ("dd-MMM-yyyy") and the
        // display pattern read in the constructor.
        license_expiry_date.setText(appController.ConvertDate(array_driver_details.get(position).getLicenseExpiryDate(), "dd-MMM-yyyy", shared_short_date));

        t1 = (TextView)view.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2 = (TextView)view.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3 = (TextView)view.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);

        //Adding Edit and delete listener

        edit_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored in the application object before the fragment is created; no
                // arguments Bundle is set, so this is the only way the edit screen gets the
                // selection here.
                appController.setSelected_DriverId(array_driver_details.get(position).getDriverID());

                EditDriverDetailFragement edit_dr=new EditDriverDetailFragement();

                // Throws ClassCastException if the adapter was built with a context that is not an
                // AppCompatActivity.
                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                // replace removes whatever fragment is in R.id.frame; no addToBackStack call is
                // made, so Back does not return to this list.
                transaction.replace(R.id.frame, edit_dr);
                transaction.commit();
            }
        });

        delete_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built from the tapped view's root context, so it attaches to the
                // window that shows the list.
                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means the root's layout parameters in
                // delete_item_country are not applied.
                View dialogview = layoutInflater.inflate(R.layout.delete_item_country, null);

                dialogbuilder.setView(dialogview);
                final AlertDialog dialog = dialogbuilder.create();
                dialog.show();
                final ImageView popup_close = (ImageView) dialogview.findViewById(R.id.closepopup);
                final Button cancel = (Button) dialogview.findViewById(R.id.cancel);
                final Button delete = (Button) dialogview.findViewById(R.id.okay_delete_item);
                final TextView title = (TextView) dialogview.findViewById(R.id.title);
                final TextView description = (TextView) dialogview.findViewById(R.id.description);

                // The dialog reuses the typefaces already created for this row, captured from the
                // enclosing getView call.
                title.setTypeface(font_semibold);
                description.setTypeface(font_regular);
                cancel.setTypeface(font_semibold);
                delete.setTypeface(font_semibold);

                // Closing via the icon or Cancel only dismisses the dialog; no request is sent.
                popup_close.setOnClickListener(new View.OnClickListener() {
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

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new request queue is created on every confirm tap.
                        RequestQueue queue = Volley.newRequestQueue(context);
                        // The method is POST, so getParams below becomes the form body.
                        StringRequest request = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageDriverDetailService.asmx/DeleteDriverMaster", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // Expects a JSON object with a "DriverDetailInformation"
                                    // array; non-JSON text, a missing key or an empty array all
                                    // end in the catch below, and the dialog stays open.
                                    JSONObject obj = new JSONObject(response);
                                    JSONArray array_responsepojo = obj.getJSONArray("DriverDetailInformation");
                                    // StatusCode is compared as the string "200"; any other value
                                    // takes the else branch with the server's DisplayMessage.
                                    if (array_responsepojo.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        dialog.dismiss();
                                        Toast.makeText(context, array_responsepojo.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        // The local array is not edited here; the list is shown
                                        // again by replacing the container with a new
                                        // DriverDetailFragement.
                                        notifyDataSetChanged();

                                        DriverDetailFragement driverDetailFragement = new DriverDetailFragement();
                                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, driverDetailFragement);
                                        fragmentTransaction.commit();

                                    } else {

                                        // On a non-200 status the dialog stays open, so the user
                                        // can press delete again or cancel.
                                        String error_msg = array_responsepojo.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                // Only when the device is offline is the dialog dismissed; other
                                // errors toast the Volley message and leave it open.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                }else {
                                    //the error occured
                                    Log.e("error " , String.valueOf(error.getMessage()));
                                    Toast.makeText(context , error.getMessage() , Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // Ids missing from preferences are sent as "0", because getInt
                                // falls back to 0.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // The position is the one captured when this row was built, so the
                                // id sent is read from the array only when the request body is
                                // built.
                                params.put("driverId", array_driver_details.get(position).getDriverID());
                                return params;
                            }
                        };
                        // Volley sends the request on its own threads and calls the listeners back
                        // on the main thread, so the toasts and fragment changes above run on the
                        // UI thread.
                        queue.add(request);
                    }
                });
            }
        });
        return view;
    }
}
