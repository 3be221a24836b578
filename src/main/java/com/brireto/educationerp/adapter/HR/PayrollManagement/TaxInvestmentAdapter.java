/*
 * Builds one list row per tax investment entry, showing employee number, name, tax category,
 * gender and status. Raw values from each entry become display text: numeric tax type codes become
 * age-band labels, and the literal text "null" for gender or status becomes a red italic notice.
 * Every getView call inflates a fresh row, loads fonts from assets and reassigns the shared
 * TextView fields, so those fields always point at the last row built.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.TaxInvestmentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

/**
 * Payroll Management
 * */

public class TaxInvestmentAdapter extends BaseAdapter{

    Context context;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * These fields are overwritten on each getView call and hold only the views of the most
     * recently built row.
     */
    TextView t1,t2,t3,t4,t5;
    TextView employee_no,employee_name,tax_type,gender_wise,status_tax;

    TextView error;
    Map<String, String> params;
    ArrayList<TaxInvestmentPOJO> array_tax_investment;
    FontAwesomeTextview view_tax_investment;
    DatePickerDialog picker;

    /**
     * The list is held by reference, and getCount follows its current size.
     */
    public TaxInvestmentAdapter(Context con, ArrayList<TaxInvestmentPOJO> array_tax_investment) {
        this.context = con;
        this.array_tax_investment = array_tax_investment;
    }

    @Override
    public int getCount() {
        return array_tax_investment.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entry; callers index array_tax_investment themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_tax_investment, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Requires the application object to be AppController, otherwise the cast throws
        // ClassCastException.
        appController = (AppController) context.getApplicationContext();

        Typeface typeSmall = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typecase = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(typeSmall);

        t2=(TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(typeSmall);

        t3=(TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(typeSmall);

        t4=(TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(typeSmall);

        t5=(TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(typeSmall);

        employee_no=(TextView)itemView.findViewById(R.id.employee_no);
        employee_name=(TextView)itemView.findViewById(R.id.employee_name);
        tax_type=(TextView)itemView.findViewById(R.id.tax_type);
        gender_wise=(TextView)itemView.findViewById(R.id.gender_wise);
        status_tax=(TextView)itemView.findViewById(R.id.status_tax);

        employee_no.setTypeface(typecase);
        employee_name.setTypeface(typecase);
        tax_type.setTypeface(typecase);
        gender_wise.setTypeface(typecase);
        status_tax.setTypeface(typecase);

        employee_no.setText(array_tax_investment.get(position).getEmployeeNo());
        employee_name.setText(array_tax_investment.get(position).getEmployeeName());

        // Tax type codes "0" to "3" map to fixed labels, so "2" shows the senior citizen label.
        // Any other code leaves the layout's own text in place, and a null code throws
        // NullPointerException at equals.
        if (array_tax_investment.get(position).getTaxType().equals("0")){
            tax_type.setText("Not Set");
            tax_type.setTextColor(Color.RED);
            // Passing null with ITALIC switches to the default family in italic, replacing the
            // regular Raleway face set above.
            tax_type.setTypeface(null, Typeface.ITALIC);
        }else if (array_tax_investment.get(position).getTaxType().equals("1")){
            tax_type.setText("Below 60 Years of age");
        }else if (array_tax_investment.get(position).getTaxType().equals("2")){
            tax_type.setText("Senior Citizen(Between 60 and 80 years of age");
        }else if (array_tax_investment.get(position).getTaxType().equals("3")){
            tax_type.setText("Super senior citizen(80 years and above)");
        }

        // A gender sent as the text "null" shows as a red italic "Not Set"; any other value is
        // shown as it is.
        if (array_tax_investment.get(position).getGender().equals("null")){
            gender_wise.setText("Not Set");
            gender_wise.setTextColor(Color.RED);
            gender_wise.setTypeface(null, Typeface.ITALIC);
        }else {
            gender_wise.setText(array_tax_investment.get(position).getGender());
        }

        // "Confirm" turns the status blue. This check and the one below are independent, and a
        // status matching neither keeps the layout's text and colour.
        if (array_tax_investment.get(position).getStatus().equals("Confirm")){
            status_tax.setText("Updated Tax information");
            status_tax.setTextColor(Color.BLUE);
        }

        // A status that is the literal text "null" marks the entry as pending, in red italics.
        if (array_tax_investment.get(position).getStatus().equals("null")){
            status_tax.setText("Pending Tax information");
            status_tax.setTextColor(Color.RED);
            status_tax.setTypeface(null, Typeface.ITALIC);
        }

        return itemView;
    }

}
