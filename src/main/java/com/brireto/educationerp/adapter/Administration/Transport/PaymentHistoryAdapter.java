/*
 * Backs a list of transport fee payments: each row shows a payment's dates, mode, cheque and bank
 * details and amount, plus a delete icon. Tapping the icon opens a confirmation dialog, and its
 * confirm button posts the row's payment and history IDs to a remote service through Volley. A
 * success reply refreshes the adapter and swaps a new TakeFeesFragement into the activity's frame
 * container; other replies and errors are reported with toasts. The display date pattern is read
 * once in the constructor and used for every row's date conversion.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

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
import com.brireto.educationerp.Fragement.Administration.Transport.TakeFeesFragement;
import com.brireto.educationerp.POJO.Administration.Transport.PaymentHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentHistoryAdapter extends BaseAdapter {



    ArrayList<PaymentHistoryPOJO> array_payment_history;
    LayoutInflater inflater;
    Context context;
    /**
     * These hold the views of the most recently built row only, since getView reassigns them on
     * every call; they cannot be used to reach an earlier row.
     */
    TextView fees_taken_date,payment_mode,cheque_no,cheque_date,bank_name,bank_branch,fees_amount,
            t1,t2,t3,t4,t5,t6,t7,error;
    FontAwesomeTextview delete_history;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    AppController appController;
    SharedPreferences sharedpreferences;
    String shared_short_date;
    Map<String, String> params;


    public PaymentHistoryAdapter(Context context, ArrayList<PaymentHistoryPOJO> array_payment_history) {
        this.context = context;
        this.array_payment_history = array_payment_history;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Target pattern for displayed dates, falling back to dd/MM/yyyy when the preference key
        // is absent; it is read only here, so a changed preference shows only in a newly created
        // adapter.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return array_payment_history.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer rather than the PaymentHistoryPOJO, so
        // getItem(3) yields 3 and callers needing row data must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a new row is inflated on every call; false leaves attaching
        // the row to the list view itself.
        convertView = inflater.inflate(R.layout.list_payment_history, parent, false);

        // Typefaces are created from assets on each getView call; the semi-bold and regular faces
        // are also captured by the dialog listener below.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();

        fees_taken_date = (TextView) convertView.findViewById(R.id.fees_taken_date);
        payment_mode = (TextView) convertView.findViewById(R.id.payment_mode);
        cheque_no = (TextView) convertView.findViewById(R.id.cheque_no);
        cheque_date = (TextView) convertView.findViewById(R.id.cheque_date);
        bank_name = (TextView) convertView.findViewById(R.id.bank_name);
        bank_branch = (TextView) convertView.findViewById(R.id.bank_branch);
        fees_amount = (TextView) convertView.findViewById(R.id.fees_amount);

        //Headers
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        t1 = (TextView) convertView.findViewById(R.id.t1);
        t1.setTypeface(typeface);
        t2 = (TextView) convertView.findViewById(R.id.t2);
        t2.setTypeface(typeface);
        t3 = (TextView) convertView.findViewById(R.id.t3);
        t3.setTypeface(typeface);
        t4 = (TextView) convertView.findViewById(R.id.t4);
        t4.setTypeface(typeface);
        t5 = (TextView) convertView.findViewById(R.id.t5);
        t5.setTypeface(typeface);
        t6 = (TextView) convertView.findViewById(R.id.t6);
        t6.setTypeface(typeface);
        t7 = (TextView) convertView.findViewById(R.id.t7);
        t7.setTypeface(typeface);

        delete_history = (FontAwesomeTextview) convertView.findViewById(R.id.delete_history);
        delete_history.setTypeface(iconFont);

        // The two dates are converted from different source patterns, payment date as dd-MMM-yyyy
        // and cheque date as MM-dd-yyyy, so 05-Mar-2020 and 03-05-2020 name the same day, and both
        // use shared_short_date as the target pattern.
        fees_taken_date.setText(appController.ConvertDate(array_payment_history.get(i).getDisplayPaymentDate(), "dd-MMM-yyyy", shared_short_date));
        payment_mode.setText(array_payment_history.get(i).getPaymentMode());
        cheque_no.setText(array_payment_history.get(i).getChequeNo());
        cheque_date.setText(appController.ConvertDate(array_payment_history.get(i).getChequeDate(), "MM-dd-yyyy", shared_short_date));
        bank_name.setText(array_payment_history.get(i).getBankName());
        bank_branch.setText(array_payment_history.get(i).getBankBranch());
        fees_amount.setText(array_payment_history.get(i).getAmount());

        // Placeholder rules differ per field: cheque number and branch become a dash when empty or
        // the literal text null, while bank name does so on 0 or null, so an empty bank name stays
        // empty.
        if (cheque_no.getText().toString().equals("") || (cheque_no.getText().toString().equals("null"))) {
            cheque_no.setText("-");
        }
        if (bank_name.getText().toString().equals("0") || (bank_name.getText().toString().equals("null"))) {
            bank_name.setText("-");
        }
        if (bank_branch.getText().toString().equals("") || (bank_branch.getText().toString().equals("null"))) {
            bank_branch.setText("-");
        }

        // The listener captures position i from this bind, so the delete targets the row that was
        // on screen when this view was built.
        delete_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the root view's context, which need not be the
                // adapter's own context.
                final android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View mView = inflater.inflate(R.layout.delete_item_country, null);
                mBuilder.setView(mView);
                final android.support.v7.app.AlertDialog dialog = mBuilder.create();
                dialog.show();
                ImageView close_popup = (ImageView) mView.findViewById(R.id.closepopup);
                Button cancel = (Button) mView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) mView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) mView.findViewById(R.id.title);
                TextView description = (TextView) mView.findViewById(R.id.description);
                title.setTypeface(typeface);
                description.setTypeface(typeface_regular);
                cancel.setTypeface(typeface);
                okay_delete_item.setTypeface(typeface);

                close_popup.setOnClickListener(new View.OnClickListener() {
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
                        RequestQueue requestQueue;
                        // A new request queue is created on every confirm tap rather than reused.
                        requestQueue = Volley.newRequestQueue(context);
                        StringRequest sr = new StringRequest(Request.Method.POST,
                                "https://erp.example/services/ManageBusFeesListService.asmx/DeletePaymentHistory",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // The reply must be an object holding a
                                            // BusFeesListInformation array, and only its first
                                            // element's StatusCode and DisplayMessage are read; a
                                            // missing key or non-JSON body throws into the catch,
                                            // leaving the dialog open with no message.
                                            JSONArray jsonArray = jsonObject.getJSONArray("BusFeesListInformation");

                                            String status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                                            if (status_code.equals("200")) {
                                                dialog.dismiss();
                                                Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // The backing list is not changed here, so this only
                                                // redraws the same rows; the fragment swap below
                                                // replaces the whole screen with a new
                                                // TakeFeesFragement.
                                                notifyDataSetChanged();

                                                TakeFeesFragement fragobj = new TakeFeesFragement();
                                                // The cast requires the adapter's context to be an
                                                // AppCompatActivity; any other context throws
                                                // ClassCastException, which the surrounding catch
                                                // takes after the toast has already shown.
                                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, fragobj);
                                                fragmentTransaction.commit();
                                            } else {
                                                // Any status other than 200 only shows the server's
                                                // message; the dialog stays open so the user can
                                                // retry or cancel.
                                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Offline and server failures are told apart here: only the
                                // offline case dismisses the dialog, while other errors leave it
                                // open.
                                boolean STATUS = Utilities.isNetworkAvailable(context);
                                if (STATUS == false) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                } else {
                                    // Log.e throws NullPointerException when the message is null,
                                    // which some Volley errors have, so it is logged via String.valueOf.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Volley calls getParams when it builds the POST body, so the IDs
                                // are read from the list at send time and go out form-encoded as
                                // paymentId and paymentHistoryId.
                                String paymentId = array_payment_history.get(i).getPaymentID();
                                String paymentHistoryId = array_payment_history.get(i).getPaymentHistoryId();
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("paymentId", paymentId);
                                params.put("paymentHistoryId", paymentHistoryId);
                                return params;
                            }
                        };
                        // Adding to the queue starts the request asynchronously; Volley delivers
                        // the response and error callbacks later on the main thread.
                        requestQueue.add(sr);
                    }
                });
            }
        });
        return convertView;
    }
}
