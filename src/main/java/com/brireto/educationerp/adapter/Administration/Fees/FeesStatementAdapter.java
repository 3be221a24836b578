/*
 * Lists fee statement entries, one row per PaymentHistoryPOJO, with date, description, payment
 * mode and debit, credit and balance columns. The constructor reads the user's short date pattern
 * once, and getView reformats each entry's date into it through AppController. Rows are recycled:
 * a passed-in view is refilled rather than inflated again.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Transport.PaymentHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class FeesStatementAdapter extends BaseAdapter {

    SharedPreferences sharedpreferences;
    Context context;
    ArrayList<PaymentHistoryPOJO> arraylist;
    TextView date_name, description_name, payment_mode, debit_amount, credit_amount, balance_amount;
    String description, shared_short_date;
    AppController appController;
    Button status;

    public FeesStatementAdapter(Context context, ArrayList<PaymentHistoryPOJO> arraylist,String description) {
        this.context = context;
        this.arraylist = arraylist;
        // The date pattern is read once here, so a change to the stored preference only takes
        // effect for a newly built adapter.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        this.description=description;
        appController = (AppController) context.getApplicationContext();
        // Falls back to "dd/MM/yyyy" when no short display date pattern is stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        View v = view;
        // The row layout is inflated only when no recycled view is given.
        if (v == null) {
            v = View.inflate(context, R.layout.list_fees_statement, null);
        }

        PaymentHistoryPOJO paymentHistoryPOJO = arraylist.get(position);

        date_name = v.findViewById(R.id.date_name);
        description_name = v.findViewById(R.id.description_name);
        payment_mode = v.findViewById(R.id.payment_mode);
        debit_amount = v.findViewById(R.id.debit_amount);
        credit_amount = v.findViewById(R.id.credit_amount);
        balance_amount = v.findViewById(R.id.balance_amount);


        // An empty payment type becomes "General"; for example, a description of "Fees" gives
        // "General Fees", and a type of "Bus" gives "Bus Fees".
        if(paymentHistoryPOJO.getPAYMENTTYPE().equals(""))
        {
            description_name.setText("General " + description);
        }
        else
        {
            description_name.setText(paymentHistoryPOJO.getPAYMENTTYPE() + " " + description);
        }

        date_name.setText(paymentHistoryPOJO.getDisplayPaymentDate());
        // The displayed date is read as MM/dd/yyyy and converted to the stored short pattern,
        // replacing the raw text set just above.
        date_name.setText(appController.ConvertDate(paymentHistoryPOJO.getDisplayPaymentDate(), "MM/dd/yyyy", shared_short_date));

        if(paymentHistoryPOJO.getPaymentMode().equals(""))
        {
            payment_mode.setText("-");
        }
        else
        {
            payment_mode.setText(paymentHistoryPOJO.getPaymentMode());
        }


        // "Credit" fills the credit column and shows the balance negated; for an amount of "500",
        // the debit column shows "-" and the balance shows "-500".
        if(paymentHistoryPOJO.getPAIDTYPE().equals("Credit"))
        {
            debit_amount.setText("-");
            credit_amount.setText(paymentHistoryPOJO.getAmount());
            balance_amount.setText("-"+paymentHistoryPOJO.getAmount());
        }
        else if(paymentHistoryPOJO.getPAIDTYPE().equals("Debit"))
        {
            credit_amount.setText("-");
            debit_amount.setText(paymentHistoryPOJO.getAmount());
            balance_amount.setText(paymentHistoryPOJO.getAmount());
        }




        return v;
    }
}
