package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import com.brireto.educationerp.Fragement.Administration.HostelManagement.CurrentPaymentHistory;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.EditCurrentHostelDetailsFragement;
import com.brireto.educationerp.POJO.Administration.HostelManagement.CurrentHostelFeesMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter for a student's current hostel fee payments. Each row shows one payment and offers
 * edit and delete actions that act on that payment's receipt id.
 */
public class CurrentHostelFeesMainAdapter extends BaseAdapter {

    TextView fees_taken_date, payment_mode, cheque_no, cheque_date, bank_name, bank_branch, fees_amount;
    LayoutInflater inflater;
    Map<String, String> params;
    AppController appController;
    TextView t1,t2,t3,t4,t5,t6,t7;
    FontAwesomeTextview edit_current, delete_current;
    SharedPreferences sharedpreferences;
    Context context;
    ArrayList<CurrentHostelFeesMainPOJO> array_current_payment;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    TextView error;

    public CurrentHostelFeesMainAdapter(Context context, ArrayList<CurrentHostelFeesMainPOJO> array_current_payment) {
        this.context = context;
        this.array_current_payment = array_current_payment;
    }

    @Override
    public int getCount() {
        return array_current_payment.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A fresh row is inflated on every call and convertView is ignored, so the view fields above
     * always refer to the row built most recently, not to a given row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_payment_current_hostel, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface yourTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        appController = (AppController) context.getApplicationContext();

        Typeface SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(SemiBold);

        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(SemiBold);

        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(SemiBold);

        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(SemiBold);

        t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(SemiBold);

        t6 = (TextView) view.findViewById(R.id.t6);
        t6.setTypeface(SemiBold);

        t7 = (TextView) view.findViewById(R.id.t7);
        t7.setTypeface(SemiBold);


        fees_taken_date = (TextView) view.findViewById(R.id.fees_taken_date);
        payment_mode = (TextView) view.findViewById(R.id.payment_mode);
        cheque_no = (TextView) view.findViewById(R.id.cheque_no);
        cheque_date = (TextView) view.findViewById(R.id.cheque_date);
        bank_name = (TextView) view.findViewById(R.id.bank_name);
        bank_branch = (TextView) view.findViewById(R.id.bank_branch);
        fees_amount = (TextView) view.findViewById(R.id.fees_amount);

        fees_taken_date.setTypeface(Regular);
        payment_mode.setTypeface(Regular);
        cheque_no.setTypeface(Regular);
        cheque_date.setTypeface(Regular);
        bank_name.setTypeface(Regular);
        bank_branch.setTypeface(Regular);
        fees_amount.setTypeface(Regular);

        edit_current = (FontAwesomeTextview) view.findViewById(R.id.edit_current);
        edit_current.setTypeface(yourTypeface);

        edit_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt id goes through the application object, so the edit fragment reads
                // it from there instead of from fragment arguments.
                appController.setSelected_ReceiptId(array_current_payment.get(position).getReceiptId());
                EditCurrentHostelDetailsFragement currenthostel = new EditCurrentHostelDetailsFragement();
                // The cast assumes the adapter was built with an AppCompatActivity context. Any
                // other context throws ClassCastException on click.
                FragmentTransaction fragementTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fragementTransaction.replace(R.id.frame, currenthostel);
                fragementTransaction.commit();
            }
        });

        delete_current = (FontAwesomeTextview) view.findViewById(R.id.delete_current);
        delete_current.setTypeface(yourTypeface);

        // The server sends dates as MM/dd/yyyy and they are shown as dd/MM/yyyy, so a payment on
        // 03/14/2020 displays as 14/03/2020.
        fees_taken_date.setText(appController.ConvertDate(array_current_payment.get(position).getFeesTakenDate(),"MM/dd/yyyy","dd/MM/yyyy"));
        payment_mode.setText(array_current_payment.get(position).getPaymentMode());
        cheque_no.setText(array_current_payment.get(position).getChequeNo());
        bank_name.setText(array_current_payment.get(position).getBankName());
        bank_branch.setText(array_current_payment.get(position).getBankBranch());
        fees_amount.setText(array_current_payment.get(position).getAmount());

        // Show "-" for missing cheque/bank details
        if(cheque_no.getText().toString().equals("") ||cheque_no.getText().toString().equals("null")){
            cheque_no.setText("-");
        }
        // Bank name is tested against "0" rather than "", so an empty bank name is still shown as
        // empty text.
        if(bank_name.getText().toString().equals("0") || bank_name.getText().toString().equals("null")){
            bank_name.setText("-");
        }
        if(bank_branch.getText().toString().equals("") || bank_branch.getText().toString().equals("null")){
            bank_branch.setText("-");
        }
        // Only the literal "null" is caught here. An empty or otherwise unparseable cheque date
        // still goes to ConvertDate.
        if(array_current_payment.get(position).getChequeDate().equals("null")){
            cheque_date.setText("-");
        }else{
            cheque_date.setText(appController.ConvertDate(array_current_payment.get(position).getChequeDate(),"MM/dd/yyyy","dd/MM/yyyy"));
        }

        delete_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built from the root view's context because an AlertDialog needs an
                // activity-themed context.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater i = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = i.inflate(R.layout.delete_item_country, null);
                alertDialogBuilder.setView(dialogView);
                final AlertDialog dialog = alertDialogBuilder.create();
                dialog.show();

                ImageView closeimage = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button BtnCancel = (Button) dialogView.findViewById(R.id.cancel);
                Button BtnOkDeleteItem = (Button) dialogView.findViewById(R.id.okay_delete_item);
                final TextView title = (TextView) dialogView.findViewById(R.id.title);
                title.setTypeface(SemiBold);

                final TextView description = (TextView) dialogView.findViewById(R.id.description);
                description.setTypeface(Regular);

                BtnCancel.setTypeface(SemiBold);
                BtnOkDeleteItem.setTypeface(SemiBold);

                closeimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                BtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Each tap on OK sends another request, and the dialog stays open until a 200
                // status comes back.
                BtnOkDeleteItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Delete the payment on the server, then reload the payment history
                        StringRequest request = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/ManageHostelStudentService.asmx/DeleteFeespaymentDetail",
                                new Response.Listener<String>() {

                                    @Override
                                    public void onResponse(String response) {
                                        // The response is expected to hold a
                                        // "HostelStudentInformation" array whose first element
                                        // carries StatusCode and DisplayMessage. Any parse failure
                                        // is only logged, and the user sees nothing.
                                        try {
                                            JSONObject responseObject = new JSONObject(response);
                                            JSONArray hostelStudentInformation = responseObject.getJSONArray("HostelStudentInformation");
                                            String statusCode = hostelStudentInformation.getJSONObject(0).getString("StatusCode");
                                            if(statusCode.equals("200")){
                                                dialog.dismiss();
                                                Toast.makeText(context, hostelStudentInformation.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // The local list is not changed here, so this notify
                                                // alone leaves the deleted row in place. Replacing
                                                // the payment-history fragment below is what reloads
                                                // the data.
                                                notifyDataSetChanged();
                                                CurrentPaymentHistory pay_history = new CurrentPaymentHistory();
                                                FragmentTransaction fragementTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                fragementTransaction.replace(R.id.frame_payment, pay_history);
                                                fragementTransaction.commit();
                                            }else {
                                                String errorString = hostelStudentInformation.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError e) {
                                // The Volley error message can be null for some failures, and the
                                // toast then shows empty or "null" text.
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                // The position is captured when the row is built, so the list must
                                // not be reordered or shrunk before the request goes out.
                                params.put("receiptid", array_current_payment.get(position).getReceiptId());
                                params.put("studentId", appController.getSelected_studentId());

                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(request);
                    }

                });
            }
        });
        return view;
    }

}
