/*
 * Builds one list row per fee installment, showing its date reformatted to the user's short date
 * pattern, its amount, and a pay button that the installment's flag can hide. Tapping pay stores
 * the installment id and amount on the application-wide AppController, then replaces the content
 * of R.id.frame with a payment fragment. Those setters run before the transaction commits. The
 * date pattern is read once, in the constructor, so a later change to the preference only shows in
 * adapters built afterwards.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Administration.Fees.InstallmentPayFeesFragement;
import com.brireto.educationerp.POJO.Administration.Fees.InstallmentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class InstallmentAdapter extends BaseAdapter {
    AppController appController;
    LayoutInflater inflater;
    Context context;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    TextView  amount;
    TextView error;
    ArrayList<InstallmentPOJO> array_installment_list;
    SharedPreferences sharedpreferences;
    LinearLayout linear_payment_btn;

    TextView installment_Date;
    /**
     * Holds the target pattern for installment dates, read from the preference keyed by the
     * short_display_date string resource. When the preference is unset it defaults to dd/MM/yyyy,
     * so dates keep their incoming format.
     */
    String shared_short_date;


    FontAwesomeTextview pay_installment;
    /**
     * Context must be an AppCompatActivity, because the pay listener casts it to reach the support
     * fragment manager.
     */
    public InstallmentAdapter(Context c,ArrayList<InstallmentPOJO> array) {
        this.context = c;
        this.array_installment_list=array;
        sharedpreferences=context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date=String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }
    @Override
    public int getCount() {
        return array_installment_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the InstallmentPOJO. getView and the listener read the list
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflates UI layout
        View v = inflater.inflate(R.layout.list_installment, parent, false);


        Typeface fontawesome_typeface=Typeface.createFromAsset(context.getAssets(),  "fonts/fontawesome-webfont.ttf");
        Typeface text_typeface=Typeface.createFromAsset(context.getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface text_bodyfont=Typeface.createFromAsset(context.getAssets(),  "fonts/Raleway-Regular.ttf");
        appController=(AppController)context.getApplicationContext();

        installment_Date=(TextView)v.findViewById(R.id.installment_Date);
        amount=(TextView)v.findViewById(R.id.amount);

        installment_Date.setTypeface(text_typeface);
        amount.setTypeface(text_typeface);

       // Incoming dates are parsed as dd/MM/yyyy and rewritten using shared_short_date.
       installment_Date.setText(appController.ConvertDate(array_installment_list.get(position).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
        amount.setText(array_installment_list.get(position).getAmount());

        linear_payment_btn=(LinearLayout) v.findViewById(R.id.linear_payment_btn);
        pay_installment=(FontAwesomeTextview)v.findViewById(R.id.pay_installment);
        pay_installment.setTypeface(fontawesome_typeface);
        // Only the exact text "Hide" removes the button row, and GONE also frees its space. Any
        // other value, including an empty string, shows the row.
        if (array_installment_list.get(position).getPayInstallmentFlag().equals("Hide")){
            linear_payment_btn.setVisibility(View.GONE);
        }else {
            linear_payment_btn.setVisibility(View.VISIBLE);
        }
        pay_installment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payment fragment is created with no arguments, so this id and amount are the
                // only data passed to it from here.
                appController.setSelected_InstallmentId(array_installment_list.get(position).getINstallmentId());
                appController.setSelected_feesAmount_Installment(array_installment_list.get(position).getAmount());

                InstallmentPayFeesFragement pay_fragement = new InstallmentPayFeesFragement();
                FragmentTransaction t = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                // replace without addToBackStack leaves no back-stack entry, so the back button
                // does not return to this list.
                t.replace(R.id.frame, pay_fragement);
                t.commit();

            }
        });




        return v;
    }




}
