/*
 * Lists certificate templates on the manage screen. Each row shows title, mode and user type, plus
 * a view icon and a delete icon drawn in the FontAwesome face. The view icon stores the row's
 * template id in the shared AppController and swaps ViewManageCertificateFragement into
 * R.id.frame. The delete icon opens a confirm dialog whose okay button posts entityId, branchId
 * and templeteId through the AppController request queue. A "200" status swaps a new
 * ManageCertificateFragement into the same frame; any other status or a network error only shows a
 * toast.
 */
package com.brireto.educationerp.adapter.Document.Certificate;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Document.Certificate.ManageCertificateFragement;
import com.brireto.educationerp.Fragement.Document.Certificate.ViewManageCertificateFragement;
import com.brireto.educationerp.POJO.Document.Certificate.ManageCertificatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageCertificateAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    ArrayList<ManageCertificatePOJO> array_manage_certificate;
    TextView title_text,mode,user_type;
    FontAwesomeTextview view_manage_certi,delete_certificate;
    TextView t1,t2,t3;
    SharedPreferences sharedpreferences;
    AppController appController;


    /**
     * activityContext has to be an AppCompatActivity, because both click paths cast it to reach
     * the support fragment manager; any other context throws ClassCastException on the first tap.
     */
    public ManageCertificateAdapter(Context activityContext, ArrayList<ManageCertificatePOJO> array_manage_certificate) {
        context = activityContext;
        this.array_manage_certificate = array_manage_certificate;
    }

    @Override
    public int getCount() {
        return array_manage_certificate.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, as getItemId does, rather than the ManageCertificatePOJO.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    DatePickerDialog picker;
    Map<String, String> params;
    /**
     * position is final because the anonymous listeners below read it later, when a tap happens or
     * when the request builds its parameters.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_manage_certificate, parent, false);
        // getParams reads the login entity and branch ids from these preferences when the delete
        // request is sent.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontAwesomeFont = Typeface.createFromAsset( context.getAssets(), "fonts/fontawesome-webfont.ttf" );
        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast requires the Application class to be AppController; the view icon's listener
        // stores the chosen template id on this object.
        appController = (AppController) context.getApplicationContext();

        title_text = (TextView) view.findViewById(R.id.title_text);
        mode = (TextView) view.findViewById(R.id.mode);
        user_type = (TextView) view.findViewById(R.id.user_type);


        // The three values are shown exactly as the getters return them, one row per list entry at
        // the same position.
        title_text.setText(array_manage_certificate.get(position).getTitle());
        mode.setText( array_manage_certificate.get(position).getMOde());
        user_type.setText( array_manage_certificate.get(position).getUSerType());

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(raleway_semibold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(raleway_semibold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(raleway_semibold);

        title_text.setTypeface(raleway_regular);
        mode.setTypeface(raleway_regular);
        user_type.setTypeface(raleway_regular);
        // Both icons are cast to FontAwesomeTextview, so the layout must declare them with that
        // type, or the cast throws ClassCastException.
        view_manage_certi = (FontAwesomeTextview) view.findViewById(R.id.view_manage_certi);
        view_manage_certi.setTypeface(fontAwesomeFont);
        delete_certificate = (FontAwesomeTextview) view.findViewById(R.id.delete_certificate);
        delete_certificate.setTypeface(fontAwesomeFont);

        view_manage_certi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The template id travels through the AppController, not through fragment
                // arguments, so it is set before the transaction is built.
                appController.setSelected_certificate_TemplateId(array_manage_certificate.get(position).getTemplatID());
                ViewManageCertificateFragement fragement = new ViewManageCertificateFragement();
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager()
                        .beginTransaction();
                // replace is used without addToBackStack, so Back does not return to this list.
                // commit throws IllegalStateException if the activity has already saved its state.
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();

            }
        });
        delete_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent drops the layout params of the layout's root, so
                // the dialog sizes the view itself.
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();
                // The lookups below run after show(), which works because dialogView was inflated
                // before setView and its child views already exist.
                dialog.show();

                final ImageView closePopup = (ImageView) dialogView.findViewById(R.id.closepopup);

                final Button cancel  = (Button) dialogView.findViewById(R.id.cancel);
                final Button okay_delete_item  = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView title = (TextView) dialogView.findViewById(R.id.title);
                title.setTypeface(raleway_semibold);
                TextView description = (TextView) dialogView.findViewById(R.id.description);
                description.setTypeface(raleway_regular);
                cancel.setTypeface(raleway_semibold);
                okay_delete_item.setTypeface(raleway_semibold);

                // The close icon and the cancel button both only dismiss the dialog; no request is
                // sent and the list is left unchanged.
                closePopup.setOnClickListener(new View.OnClickListener() {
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



                // Each tap builds and queues its own request, and the button stays enabled while
                // one is pending, so repeated taps send repeated deletes for the same template.
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Volley delivers both listeners on the main thread, so the toasts, the
                        // dismiss and the fragment transaction below run on the UI thread.
                        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://erp-service.example/services/ManageCertificateLettersService.asmx/DeleteCertificateLetterDetail",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            // The reply must be a JSON object whose
                                            // CertificateLettersInformation array has a first
                                            // entry with StatusCode and DisplayMessage. A missing
                                            // key, an empty array or non-JSON text throws and ends
                                            // in the catch below.
                                            JSONObject jsonob = new JSONObject(response);
                                            JSONArray certificatelist = jsonob.getJSONArray("CertificateLettersInformation");
                                            // StatusCode is compared as the text "200". getString
                                            // converts a numeric 200 to "200", so it matches, but
                                            // "200 " with a trailing space does not.
                                            if (certificatelist.getJSONObject(0).getString("StatusCode").equals("200"))
                                            {
                                                dialog.dismiss();
                                                Toast.makeText(context,certificatelist.getJSONObject(0).getString("DisplayMessage") ,Toast.LENGTH_SHORT).show();
                                                notifyDataSetChanged();
                                                // A new ManageCertificateFragement replaces the
                                                // content of R.id.frame, again without a back-stack
                                                // entry and with the same commit rule as the view
                                                // path.
                                                ManageCertificateFragement fragement = new ManageCertificateFragement();
                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager()
                                                        .beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, fragement);
                                                fragmentTransaction.commit();
                                            } else {
                                                // On any other status the dialog stays open and its
                                                // DisplayMessage is toasted, so the user can tap
                                                // okay again or cancel.
                                                String result_massage = certificatelist.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context,result_massage ,Toast.LENGTH_SHORT).show();
                                            }

                                        }catch (Exception e) {
                                            // Parse failures are only printed: the dialog stays
                                            // open and no toast appears.
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // With no network, the dialog is closed after a long
                                        // toast. With a network, the dialog stays open and
                                        // Volley's error message is shown instead.
                                        if (!Utilities.isNetworkAvailable(context)) {
                                            Toast.makeText(context, "Could not load data, please Check Network Connection!",
                                                    Toast.LENGTH_LONG).show();
                                            dialog.dismiss();
                                        } else
                                        {
                                            // String.valueOf turns a null error message into the
                                            // text "null" before logging; the toast below gets the
                                            // raw message.
                                            Log.e("error " ,String.valueOf(error.getMessage()));
                                            Toast.makeText(context, error.getMessage() ,
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                        ) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Volley calls getParams while building the POST body and sends
                                // these entries as form fields, so the values are read at send
                                // time, not when the dialog opened.
                                Map<String, String> params = new HashMap<String, String>();

                                // A missing login id falls back to 0 and is sent as "0"; both
                                // preference keys come from string resources.
                                params.put( "entityId", String.valueOf (sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put( "branchId", String.valueOf( sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // The template id is read by the captured position at send time,
                                // so if the list shrinks before then, get throws
                                // IndexOutOfBoundsException.
                                params.put( "templeteId", array_manage_certificate.get(position).getTemplatID());
                                return params;
                            }
                        };

                        // add it to the RequestQueue
                        AppController.getInstance().addToRequestQueue(postRequest);
                    }
                });

            }
        });


        return view;
    }
}
