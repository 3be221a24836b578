/*
 * Binds each PaymentHistoryFeesPOJO in the supplied list to a freshly inflated list_fees_history
 * row. It applies the Raleway and icon fonts, converts the payment and cheque dates from
 * MM/dd/yyyy into the short date pattern read from shared preferences, and shows "-" for an empty
 * bank name or cheque number. Each row's delete icon opens a confirmation dialog. Confirming posts
 * that row's payment history id and payment id through the application's Volley request queue.
 * When the first element of the response's "AssignFeeStudentInformation" array reports StatusCode
 * "200", the dialog closes, the server message is shown and the R.id.frame container is replaced
 * with a new ViewFeesStructureFragement.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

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
import com.brireto.educationerp.Fragement.Administration.Fees.ViewFeesStructureFragement;
import com.brireto.educationerp.POJO.Administration.Fees.PaymentHistoryFeesPOJO;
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

/**
 * The row widget fields are reassigned on every getView call, so they point at the most recently
 * built row; the click listeners capture the final local itemView, the typefaces and position
 * instead, which keeps each row's delete action tied to its own entry.
 */
public class PaymentHistoryFeesAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    FontAwesomeTextview delete_history;
    TextView t1,t2,t3,t4,t5,t6,t7,t8;
    TextView receipt_no,date,payment_type,payment_mode,bank_name,cheque_date,fees_amount,cheque_no;
    AppController appController;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    ArrayList<PaymentHistoryFeesPOJO> array_payment_history;
    SharedPreferences sharedpreferences;
    /**
     * Target pattern for displayed dates, read once in the constructor from the "EducationERP"
     * preferences under the short_display_date key; it is "dd/MM/yyyy" when that key has not been
     * stored.
     */
    String shared_short_date;
    public PaymentHistoryFeesAdapter(Context context, ArrayList<PaymentHistoryFeesPOJO> array_payment_history){
        this.context=context;
        this.array_payment_history=array_payment_history;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }
    @Override
    public int getCount() {
        // The adapter keeps the caller's list reference rather than a copy, so the count and every
        // row follow that list's current contents.
        return array_payment_history.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the POJO, so code that needs the entry must
        // index array_payment_history directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view1, ViewGroup viewGroup) {
        // The recycled view1 is not used, so each call inflates a new row, looks up every widget
        // and loads all three typefaces from assets before binding.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = inflater.inflate(R.layout.list_fees_history, viewGroup, false);
        final Typeface fonticon = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
        appController = (AppController)context.getApplicationContext();
        final Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // t1 to t8 are the static heading views and get the semibold face; the value views below
        // get the regular face.
        t1 = (TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2 = (TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3 = (TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        t4 = (TextView) itemView.findViewById(R.id.t4);
        t4.setTypeface(semibold);
        t5 = (TextView) itemView.findViewById(R.id.t5);
        t5.setTypeface(semibold);
        t6 = (TextView) itemView.findViewById(R.id.t6);
        t6.setTypeface(semibold);
        t7 = (TextView) itemView.findViewById(R.id.t7);
        t7.setTypeface(semibold);
        t8 = (TextView) itemView.findViewById(R.id.t8);
        t8.setTypeface(semibold);
        receipt_no=(TextView)itemView.findViewById(R.id.receipt_no);
        date=(TextView)itemView.findViewById(R.id.date);
        payment_type=(TextView)itemView.findViewById(R.id.payment_type);
        payment_mode=(TextView)itemView.findViewById(R.id.payment_mode);
        bank_name=(TextView)itemView.findViewById(R.id.bank_name);
        cheque_date=(TextView)itemView.findViewById(R.id.cheque_date);
        fees_amount=(TextView)itemView.findViewById(R.id.fees_amount);
        cheque_no=(TextView)itemView.findViewById(R.id.cheque_no);
        receipt_no.setTypeface(regular);
        date.setTypeface(regular);
        payment_type.setTypeface(regular);
        payment_mode.setTypeface(regular);
        bank_name.setTypeface(regular);
        cheque_date.setTypeface(regular);
        fees_amount.setTypeface(regular);
        cheque_no.setTypeface(regular);
        delete_history=(FontAwesomeTextview)itemView.findViewById(R.id.delete_history);
        delete_history.setTypeface(fonticon);
        receipt_no.setText(array_payment_history.get(position).getReceiptNo());
        payment_type.setText(array_payment_history.get(position).getPaymentType());
        payment_mode.setText(array_payment_history.get(position).getPaymentMode());
        fees_amount.setText(array_payment_history.get(position).getAmount());
        Log.e("Date ",array_payment_history.get(position).getPaymentDate()+" ** ");
        Log.e("cheque_date ",array_payment_history.get(position).getChequeDate()+" ** ");
        // The payment date is converted only when it is neither empty nor "-"; otherwise the date
        // view keeps whatever text the layout gives it. The conversion passes MM/dd/yyyy as the
        // source pattern and the preference pattern as the target.
        if(!array_payment_history.get(position).getPaymentDate().equals("") && !array_payment_history.get(position).getPaymentDate().equals("-"))
        {
            date.setText(appController.ConvertDate(array_payment_history.get(position).getPaymentDate(),"MM/dd/yyyy",shared_short_date));
        }
        // Unlike the payment date, the cheque date is only compared against "-", so an empty
        // cheque date still goes through ConvertDate.
        if(!array_payment_history.get(position).getChequeDate().equals("-"))
        {
            cheque_date.setText(appController.ConvertDate(array_payment_history.get(position).getChequeDate(),"MM/dd/yyyy",shared_short_date));
        }

        // An empty bank name or cheque number is shown as "-", the same placeholder the server
        // uses for missing dates.
        if("".equals(array_payment_history.get(position).getBankName()))
        {
            bank_name.setText("-");
        }else{
            bank_name.setText(array_payment_history.get(position).getBankName());
        }
        if(array_payment_history.get(position).getChequeNo().equals(""))
        {
            cheque_no.setText("-");
        }else{
            cheque_no.setText(array_payment_history.get(position).getChequeNo());
        }

        delete_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The dialog is built from the root view's context, which is the hosting window's
                // context rather than the adapter's stored one.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) itemView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button delete_item_btn = (Button) dialogView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);
                title.setTypeface(semibold);
                description.setTypeface(regular);
                cancel.setTypeface(semibold);
                delete_item_btn.setTypeface(semibold);
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                       alertDialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        alertDialog.dismiss();
                    }
                });
                // Only this button sends the delete request; the close icon and the cancel button
                // just dismiss the dialog without contacting the server.
                delete_item_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringRequest strReq = new StringRequest(Request.Method.POST,
                                "https://erp.example/services/ManageAssignFeeStudentListWebService.asmx/DeletePaymentHistory", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // Only the first element of the returned array is inspected,
                                    // for both the status code and the message. A non-JSON body, a
                                    // missing key or an empty array throws, and the catch below
                                    // then leaves the dialog open with no message.
                                    JSONArray jArray=new JSONObject(response).getJSONArray("AssignFeeStudentInformation");
                                    if(jArray.getJSONObject(0).getString("StatusCode").equals("200"))
                                    {
                                        alertDialog.dismiss();
                                        Toast.makeText(context, jArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        // The rows are redrawn from the same list, and the
                                        // fragment replacement that follows rebuilds the fees
                                        // screen in R.id.frame. The cast requires the adapter's
                                        // context to be an AppCompatActivity.
                                        notifyDataSetChanged();
                                        ViewFeesStructureFragement fragment1 = new ViewFeesStructureFragement();
                                        FragmentTransaction ftt = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                        ftt.replace(R.id.frame,fragment1);
                                        ftt.commit();
                                    }else{
                                        // Any status other than "200" shows the server's
                                        // DisplayMessage and leaves the dialog open, so the user
                                        // can retry or cancel.
                                        String DISPLAYMESSAGE=jArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context,DISPLAYMESSAGE, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Without a network connection the user gets a long toast and the
                                // dialog closes. Any other failure shows Volley's error message
                                // and keeps the dialog open.
                                if (!Utilities.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!",Toast.LENGTH_LONG).show();
                                    alertDialog.dismiss();
                                }else{
                                    Log.e("error ",String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Volley calls getParams when it builds the POST body, so the ids
                                // are read from the list at send time using the row position
                                // captured when the row was bound.
                                Map<String, String> params = new HashMap<>();
                                params.put("paymenthistoryId", array_payment_history.get(position).getPaymentHistoryId());
                                params.put("paymentId", array_payment_history.get(position).getPaymentID());
                                return params;
                            }
                        };
                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq);
                        }
                });
            }
        });

        return itemView;
    }
}
