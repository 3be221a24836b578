/*
 * Feeds a loan-type spinner by writing each LoanTypeSpinnerPOJO's name into the
 * spinner_item_country TextView of list_spinner_country in Raleway regular. The adapter holds only
 * the caller's list and the Context. BaseAdapter reuses getView for the dropdown rows, so the
 * closed spinner and the open list look the same.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.LoanTypeSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class LoanTypeSpinnerAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    SharedPreferences sharedpreferences;
    /**
     * TextView
     **/
    TextView spinner_item_academic;

    /**
     * Held by reference: getCount and getView read this list live, so the caller's changes show up
     * once the spinner refreshes.
     */
    ArrayList<LoanTypeSpinnerPOJO> array_loan_type;


    public LoanTypeSpinnerAdapter(Context context, ArrayList<LoanTypeSpinnerPOJO> array_loan_type) {
        this.context = context;
        this.array_loan_type = array_loan_type;
    }


    @Override
    public int getCount() {
        return array_loan_type.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position and not the LoanTypeSpinnerPOJO; a selection handler must index
        // array_loan_type with it to get the chosen type.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from list_spinner_country and reloads the fonts from
        // assets; convertView is not consulted.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) rowView.findViewById(R.id.spinner_item_country);
        // getLoanTypeName's value is passed straight to setText; a null name shows as empty text.
        spinner_item_academic.setText(array_loan_type.get(position).getLoanTypeName());


        spinner_item_academic.setTypeface(font_regular);


        return rowView;
    }

}
