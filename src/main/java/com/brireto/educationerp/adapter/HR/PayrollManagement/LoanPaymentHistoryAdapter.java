/*
 * Renders a loan's payment history as rows that pair a paid amount with a paid date. The
 * constructor reads the display date pattern once from the "EducationERP" shared preferences,
 * falling back to dd/MM/yyyy. getView then passes each stored date, read as MM/dd/yyyy, through
 * AppController.ConvertDate into that pattern before showing it. Amounts are shown as given in the
 * bold face and dates in the regular face.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.LoanPaymentHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class LoanPaymentHistoryAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    /**
     * Text Box
     **/
    EditText new_department_name, new_department_alias;

    /**
     * TextView
     **/
    TextView error, paid_amount, paid_date;
    /**
     * The payments to list, held by reference, so the row count follows the caller's list.
     */
    ArrayList<LoanPaymentHistoryPOJO> array_payment;
    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Http Post Call
     **/
    PostCallWSTask postcalltask;
    Map<String, String> params;
    /**
     * For date conversion
     **/

    String shared_short_date;

    public LoanPaymentHistoryAdapter(Context context, ArrayList<LoanPaymentHistoryPOJO> array_payment) {

        this.context = context;
        this.array_payment = array_payment;
        // AppController and the date pattern are fetched once per adapter and not once per row. A
        // pattern changed in preferences afterwards only shows up when a new adapter is built.
        appController = (AppController) context.getApplicationContext();
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The preference key is itself a string resource. When nothing is stored under it, the
        // default dd/MM/yyyy becomes the target pattern.
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        return array_payment.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the LoanPaymentHistoryPOJO.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated for every position; convertView is not reused.
        View rowView = inflater.inflate(R.layout.list_payment, parent, false);
        Typeface fontAwesomeFont = Typeface.createFromAsset(
                context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        paid_amount = (TextView) rowView.findViewById(R.id.paid_amount);
        paid_date = (TextView) rowView.findViewById(R.id.paid_date);
        paid_amount.setText(array_payment.get(position).getPaidAmount());
        // The source pattern is fixed at MM/dd/yyyy, so getPaidDAte must produce text in that
        // form. The target pattern is the one loaded in the constructor.
        paid_date.setText(appController.ConvertDate(array_payment.get(position).getPaidDAte(), "MM/dd/yyyy", shared_short_date));
        paid_amount.setTypeface(font_bold);
        paid_date.setTypeface(font_regular);

        return rowView;
    }
}
