/*
 * Lists each employee's provident fund setup. Each row shows number and name, the fund type as
 * text, and the employee and organization shares with a unit suffix that depends on the type. A PF
 * type code of "0", "1" or "2" picks the label and unit. Any other code, and any share that
 * arrives as the text "null", is shown as a red italic "Not Set". The view icon stores the entry's
 * employee id and PF id on AppController and then swaps ViewEnquiryProvidentFundFragement into the
 * activity's R.id.frame container. For that swap, the Context must be an AppCompatActivity.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.ViewEnquiryProvidentFundFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.ProvidentFundPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class ProvidentFundAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;

    /**
     * TextView
     **/
    TextView employee_no, t1, t2, t3, t4, t5, error, employee_name, pf_type, employee_share, organization_share;
    /**
     * Font AwESOME Text View
     **/
    FontAwesomeTextview view_provident_fund;
    /**
     * The fund entries to show, held by reference, so the row count follows the caller's list.
     */
    ArrayList<ProvidentFundPOJO> array_provident_fund;
    AppController appController;
    /**
     * DatePicker
     **/
    DatePickerDialog picker;
    SharedPreferences sharedpreferences;
    Map<String, String> params;


    public ProvidentFundAdapter(Context context, ArrayList<ProvidentFundPOJO> array_provident_fund) {
        this.context = context;
        this.array_provident_fund = array_provident_fund;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows; a null list passed to the constructor throws here.
        return array_provident_fund.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position index and not the ProvidentFundPOJO; read
        // array_provident_fund at that index for the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not consulted. Because of this,
        // the red color and italic style applied below never carry over into another row.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_provident_fund, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontAwesomeFont = Typeface.createFromAsset(
                context.getAssets(), "fonts/fontawesome-webfont.ttf");


        // The application object must be an AppController or this cast throws; the reference is
        // later used by the click listener.
        appController = (AppController) context.getApplicationContext();
        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // t1 to t5 are the five fixed caption views and take the bold face.
        t1 = (TextView) rowView.findViewById(R.id.t1);
        t1.setTypeface(font_bold);
        t2 = (TextView) rowView.findViewById(R.id.t2);
        t2.setTypeface(font_bold);
        t3 = (TextView) rowView.findViewById(R.id.t3);
        t3.setTypeface(font_bold);
        t4 = (TextView) rowView.findViewById(R.id.t4);
        t4.setTypeface(font_bold);
        t5 = (TextView) rowView.findViewById(R.id.t5);
        t5.setTypeface(font_bold);
        employee_no = (TextView) rowView.findViewById(R.id.employee_no);
        employee_name = (TextView) rowView.findViewById(R.id.employee_name);
        pf_type = (TextView) rowView.findViewById(R.id.pf_type);
        employee_share = (TextView) rowView.findViewById(R.id.employee_share);
        organization_share = (TextView) rowView.findViewById(R.id.organization_share);
        employee_no.setTypeface(font_regular);
        employee_name.setTypeface(font_regular);
        pf_type.setTypeface(font_regular);
        employee_share.setTypeface(font_regular);
        organization_share.setTypeface(font_regular);
        view_provident_fund = (FontAwesomeTextview) rowView.findViewById(R.id.view_provident_fund);
        view_provident_fund.setTypeface(fontAwesomeFont);
        // getPFTYPE must not return null, or this equals call throws NullPointerException. Code
        // "0" means a fixed amount, so both shares get the currency text from R.string.Rs as a
        // suffix. For example, an employee share of 1800 shows as "1800 (" + that string + ")".
        if (array_provident_fund.get(position).getPFTYPE().equals("0")) {
            pf_type.setText("Fixed Amount");
            employee_share.setText(array_provident_fund.get(position).getEmployeeShare() + " (" + context.getString(R.string.Rs) + ")");
            organization_share.setText(array_provident_fund.get(position).getOraganizationShare() + " (" + context.getString(R.string.Rs) + ")");
        } else if (array_provident_fund.get(position).getPFTYPE().equals("1")) {
            pf_type.setText("Percentage of Basic Salary");
            employee_share.setText(array_provident_fund.get(position).getEmployeeShare() + " (%)");
            organization_share.setText(array_provident_fund.get(position).getOraganizationShare() + " (%)");
        } else if (array_provident_fund.get(position).getPFTYPE().equals("2")) {
            pf_type.setText("Percentage of Annual Gross Salary");
            employee_share.setText(array_provident_fund.get(position).getEmployeeShare() + " (%)");
            organization_share.setText(array_provident_fund.get(position).getOraganizationShare() + " (%)");
        } else {
            // For an unknown code, only the type label is set. The share views keep their layout
            // text unless the "null" checks below replace it. setTypeface(null, ITALIC) drops the
            // Raleway face for the default family in italic.
            pf_type.setText("Not Set");
            pf_type.setTextColor(Color.RED);
            pf_type.setTypeface(null, Typeface.ITALIC);
        }
        employee_no.setText(array_provident_fund.get(position).getEmployeeNo());
        employee_name.setText(array_provident_fund.get(position).getEmployeeFullNAme());

        // This check runs after the type branch on purpose: a share of "null" under type "0" first
        // becomes "null (" + currency + ")", and this step then overwrites it with "Not Set". The
        // share getters must not return null here, or equals throws.
        if (array_provident_fund.get(position).getEmployeeShare().equals("null")) {
            employee_share.setText("Not Set");
            employee_share.setTextColor(Color.RED);
            employee_share.setTypeface(null, Typeface.ITALIC);

        }
        // Same rule for the organization share: the literal text "null" turns into a red italic
        // "Not Set", replacing any suffix the type branch added.
        if (array_provident_fund.get(position).getOraganizationShare().equals("null")) {
            organization_share.setText("Not Set");
            organization_share.setTextColor(Color.RED);
            organization_share.setTypeface(null, Typeface.ITALIC);

        }
        view_provident_fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final so that the listener keeps its row. Both ids are stored on
                // AppController before the fragment is created, so the pair always belongs to the
                // clicked entry.
                appController.setSelected_Fund_EmployeeID(array_provident_fund.get(position).getEmployeeID());
                appController.setSelected_Fund_PFID(array_provident_fund.get(position).getPFID());
                Fragment fragment1 = new ViewEnquiryProvidentFundFragement();
                // The Context must be an AppCompatActivity, or this cast throws ClassCastException
                // on click.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The enquiry fragment replaces the current content of R.id.frame. The transaction
                // is committed without addToBackStack, so it is not recorded for popping back to
                // this list.
                fragmentTransaction.replace(R.id.frame, fragment1);
                fragmentTransaction.commit();

            }
        });
        return rowView;
    }
}
